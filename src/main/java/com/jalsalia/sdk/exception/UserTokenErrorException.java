package com.jalsalia.sdk.exception;

public class UserTokenErrorException extends JalsaLiaException {
}

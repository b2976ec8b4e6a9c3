package com.jalsalia.sdk.exception;

public class UserExistsException extends JalsaLiaException {
}

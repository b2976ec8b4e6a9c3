package com.jalsalia.sdk.exception;

public class LoginFaildException extends JalsaLiaException {
}

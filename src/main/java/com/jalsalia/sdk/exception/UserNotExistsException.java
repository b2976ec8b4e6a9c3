package com.jalsalia.sdk.exception;

public class UserNotExistsException extends JalsaLiaException {
}

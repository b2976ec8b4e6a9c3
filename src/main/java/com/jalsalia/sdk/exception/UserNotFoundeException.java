package com.jalsalia.sdk.exception;

public class UserNotFoundeException extends JalsaLiaException {
}

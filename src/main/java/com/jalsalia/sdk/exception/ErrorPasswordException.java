package com.jalsalia.sdk.exception;

public class ErrorPasswordException extends JalsaLiaException {
}

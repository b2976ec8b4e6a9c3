package com.jalsalia.sdk.exception;

public class ErrorLoginIDException extends JalsaLiaException {
}

package com.jalsalia.sdk.exception;

public class NoSizeException extends JalsaLiaException {
}

package com.jalsalia.sdk.exception;

public class OutOfBoundException extends JalsaLiaException {
}

package com.jalsalia.sdk.exception;

public class NotSellingException extends JalsaLiaException {
}

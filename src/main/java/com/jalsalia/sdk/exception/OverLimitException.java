package com.jalsalia.sdk.exception;

public class OverLimitException extends JalsaLiaException {
}

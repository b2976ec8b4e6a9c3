package com.jalsalia.sdk.exception;

public class NoDataException extends JalsaLiaException {
}

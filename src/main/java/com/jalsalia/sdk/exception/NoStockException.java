package com.jalsalia.sdk.exception;

public class NoStockException extends JalsaLiaException {
}

package com.jalsalia.sdk.exception;

public class NotForSaleException extends JalsaLiaException {
}

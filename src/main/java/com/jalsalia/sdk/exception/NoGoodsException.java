package com.jalsalia.sdk.exception;

public class NoGoodsException extends JalsaLiaException {
}

package com.jalsalia.sdk.exception;

public class CartNoGoodsException extends JalsaLiaException {
}

package com.jalsalia.sdk.exception;

public class FavourableErrorException extends JalsaLiaException {
}

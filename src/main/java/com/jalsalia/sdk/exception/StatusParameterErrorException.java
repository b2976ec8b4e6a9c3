package com.jalsalia.sdk.exception;

public class StatusParameterErrorException extends JalsaLiaException {
}

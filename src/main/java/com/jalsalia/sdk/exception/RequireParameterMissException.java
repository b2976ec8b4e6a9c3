package com.jalsalia.sdk.exception;

public class RequireParameterMissException extends JalsaLiaException {
}

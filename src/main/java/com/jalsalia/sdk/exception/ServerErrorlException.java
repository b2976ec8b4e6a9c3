package com.jalsalia.sdk.exception;

public class ServerErrorlException extends JalsaLiaException {
}

/*
 * A Throwable whose stack trace is always one frame, with the message used as both the class name
 * and the method name.
 */
package com.obrelia.util.utils;

public class CrashlyticsThrowable
        extends Throwable
{


    public CrashlyticsThrowable(String message)
    {
        super(message);
    }


    @Override
    public StackTraceElement[] getStackTrace()
    {
        StackTraceElement[] stackTraceElements = new StackTraceElement[1];
        stackTraceElements[0] = new StackTraceElement(getMessage(), getMessage(), null, 0);
        return stackTraceElements;
    }
}

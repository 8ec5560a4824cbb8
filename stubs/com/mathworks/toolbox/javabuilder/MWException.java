// Stand-in for javabuilder.jar (MathWorks): only what quabetec calls.
package com.mathworks.toolbox.javabuilder;

public class MWException extends Exception
{
    public MWException(String message)
    {
        super(message);
    }
}

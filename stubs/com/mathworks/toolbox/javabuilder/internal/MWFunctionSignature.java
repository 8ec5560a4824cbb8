// Stand-in for javabuilder.jar (MathWorks): only what quabetec calls.
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature
{
    public final String name;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int numInputs, boolean hasVarargin)
    {
        this.name = name;
    }
}

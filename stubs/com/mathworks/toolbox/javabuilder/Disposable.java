// Stand-in for javabuilder.jar (MathWorks): only what quabetec calls.
package com.mathworks.toolbox.javabuilder;

public interface Disposable
{
    void dispose();
}

// Stand-in for javabuilder.jar (MathWorks): only what quabetec calls.
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

public interface Poolable extends Remote
{
}

// Stand-in for javabuilder.jar (MathWorks): where a component's MATLAB files come from.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;

public interface MWCtfSource
{
    /** The folder of the component's MATLAB files, copied into location if need be. */
    File getFolder(File location, String componentName) throws IOException;
}

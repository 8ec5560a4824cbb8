package quabetec;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Creates MCR instances for this component.
 */
public class QuabetecMCRFactory
{
    /**
     * Component identifier.
     */
    private static final String sComponentId="branch_bound_2B18EA4333D63E06E25E7C037E0B5A4E";
    
    /**
     * Component name.
     */
    private static final String sComponentName="quabetec";
    
    /**
     * Defaults extract the archive to the cache and locate it through this class's class loader.
     */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(
                QuabetecMCRFactory.class));
    
    /**
     * Only static factory methods are used, so no instance is ever created.
     */
    private QuabetecMCRFactory() {
        // Never called.
    }
    
    /**
     * Create a new MCR instance.
     *
     * @param options Component options such as MCR location
     * @return MWMCR instance
     * @throws MWException An error has occurred during the function call
     */
    public static MWMCR newInstance(final MWComponentOptions options) 
        throws MWException
    {
        MWComponentOptions newOptions = options;
        // Options without a CTF source fall back to the archive found through this class's class
        // loader. The source is set on a new options object, so the caller's object is left
        // unchanged. A null options argument throws NullPointerException here.
        if (null == newOptions.getCtfSource()) {
            newOptions = new MWComponentOptions(options);
            newOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            newOptions, 
            QuabetecMCRFactory.class, 
            sComponentName, 
            sComponentId,
            new int[]{9,1,0});
    }

    /**
     * Create a new MCR instance.
     *
     * @return MWMCR instance
     * @throws MWException An error has occurred during the function call
     */
    public static MWMCR newInstance() 
        throws MWException
    {
        // The defaults already carry a CTF source, so no options copy is made.
        return newInstance(sDefaultComponentOptions);
    }
}

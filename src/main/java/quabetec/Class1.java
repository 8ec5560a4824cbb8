package quabetec;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The actual class which is a wrapper for the MATLAB code.
 */
public class Class1 extends MWComponentInstance<Class1>
{
    /**
     * Set of all component instances.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
        
    /**
     * Component's function signatures.
     */
    
    private static final MWFunctionSignature sQuabetecSignature =
        new MWFunctionSignature(/* max outputs = */ 2,
                                /* has varargout = */ false,
                                /* function name = */ "quabetec",
                                /* num inputs = */ 1,
                                /* has varargin = */ false);

    /** Internal constructor.
     * @param mcr The MCR to use for all function calls.
     * @throws MWException An error has occurred during the function call
     */
    private Class1(MWMCR mcr) throws MWException
    {
        super(mcr);
        // add this component to the set of all component instances
        synchronized (Class1.class) {
            // Registering in the static set lets disposeAllInstances reach every live instance.
            // The class lock guards the set because instances may be built on several threads.
            sInstances.add(this);
        }
    }

    /** Constructs a new instance. */
    public Class1() throws MWException
    {
        this(QuabetecMCRFactory.newInstance());
    }
    
    /**
     * The same path serves both as the extraction location and as the directory the CTF archive is
     * read from.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(
            new MWCtfExtractLocation(path),
            new MWCtfDirectorySource(path));
    }
    
    /** Constructs a new instance.
     * @param path The path specifying the location of the CTF archive
     * @throws MWException An error has occurred during the function call
     */
    public Class1(String path) throws MWException
    {
        this(QuabetecMCRFactory.newInstance(getPathToComponentOptions(path)));
    }
    
    /** Constructs a new instance.
     * @param options The options specifying the location of the CTF archive
     * @throws MWException An error has occurred during the function call
     */
    public Class1(MWComponentOptions options) throws MWException
    {
        this(QuabetecMCRFactory.newInstance(options));
    }
    
    /**
     * Call this method if you will not use the component any more.  This method
     * will free all resources associated with the instance.  It is an error to
     * call any method on the component after calling dispose.
     */
    @Override
    public void dispose()
    {
        try {
            super.dispose();
        } finally {
            synchronized (Class1.class) {
                // This runs in finally so the instance leaves the set even if native disposal
                // throws. Otherwise disposeAllInstances would dispose it a second time.
                sInstances.remove(this);
            }
        }
    }
    
    /**
     * Invokes the quabetec MATLAB function of this component.
	 *
     * @param args Array of arguments to pass to the MATLAB function.
     */
    public static void main(String[] args) {
        try {
            MWMCR mcr = QuabetecMCRFactory.newInstance();
            mcr.runMain( sQuabetecSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            // Failures are only printed; main still returns normally.
            t.printStackTrace();
        }
    }
    
    /**
     * Disposes of all Class1 instances.
     */
    public static void disposeAllInstances()
    {
        synchronized (Class1.class) {
            // Iterates over a copy because each dispose removes itself from sInstances under the
            // same reentrant lock. Iterating the live set would throw
            // ConcurrentModificationException.
            for (Disposable instance : new HashSet<Disposable>(sInstances)) {
                instance.dispose();
            }
            sInstances.clear();
        }
    }
    
    /**
     * Calls the quabetec function with the given output and
	 * input lists.
     * 
     * @throws MWException An error has occurred during the function call
     */
    public void quabetec(List lhs, List rhs) throws MWException
    {
         // Both lists are checked against the signature: one input and at most two outputs.
         fMCR.invoke(lhs, rhs, sQuabetecSignature);
    }
    
    /**
     * Calls the quabetec function with the given output and
	 * input arrays.
     * 
     * @throws MWException An error has occurred during the function call
     */
    public void quabetec(Object[] lhs, Object[] rhs) throws MWException
    {
         // Arrays.asList gives fixed-size views backed by the arrays, so outputs written to the
         // list land in the caller's lhs array.
         fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sQuabetecSignature);
    }
    
    /**
     * Calls the quabetec function and returns the requested
	 * number of outputs.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the function.
     * @return Array of outputs to the function.
     * @throws MWException An error has occurred during the function call
     */
    public Object[] quabetec(int nargout, Object... rhs) throws MWException
    {
        // The array length sets how many outputs are requested; the signature allows at most 2.
        // invoke fills the slots in place.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                                       MWMCR.getRhsCompat(rhs, sQuabetecSignature),
                                       sQuabetecSignature);
        return lhs;
    }    
}

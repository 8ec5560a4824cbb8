package quabetec;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote counterpart of Class1 with the same quabetec and dispose methods. Each declares
 * RemoteException, as RMI calls require.
 */
public interface Class1Remote extends Poolable
{
    /**
     * Provides the standard interface for calling the <code>quabetec</code> function with 1
	 * input argument.
     *
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the function.
     * @return Array of outputs to the function.
     * @throws RemoteException An error has occurred during the function call.
     */
    public Object[] quabetec(int nargout, Object... rhs)
        throws RemoteException;

    /**
     * Frees native resources associated with the remote server object
     * @throws RemoteException An error has occurred during the function call.
     */
    public void dispose()
        throws RemoteException;
}

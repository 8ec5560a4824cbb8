// Stand-in for the MATLAB Runtime (MathWorks): hands the component's MATLAB code on to GNU Octave's octave-cli.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

public class MWMCR
{
    /** Octave 7 prints this at every exit. */
    private static final String sExitNoise = "error: ignoring const execution_exception& while preparing to exit";

    private final File fFolder;
    private boolean fDisposed;

    private MWMCR(File folder)
    {
        fFolder = folder;
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String componentName,
                                    String componentId, int[] version) throws MWException
    {
        try {
            File location = options.getExtractLocation().getFolder(componentId);
            return new MWMCR(options.getCtfSource().getFolder(location, componentName));
        } catch (IOException e) {
            throw new MWException(e.toString());
        }
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        int nargout = lhs.size();
        String call = signature.name + "(" + toMatlab(rhs.toArray(), ",") + ");";
        if (nargout > 0) {
            call = "o=cell(1," + nargout + ");[o{:}]=" + call + "for v=o v=double(v{1});"
                + "printf('%d %d',size(v));printf(' %.17g',v');printf('\\n');end";
        }
        String[] lines = run(call).lines().toArray(String[]::new);
        int first = lines.length - nargout;
        for (int i = 0; i < first; i++) {
            System.out.println(lines[i]);
        }
        for (int k = 0; k < nargout; k++) {
            String[] words = lines[first + k].trim().split(" ");
            int rows = Integer.parseInt(words[0]), columns = Integer.parseInt(words[1]);
            double[][] value = new double[rows][columns];
            for (int i = 0; i < rows * columns; i++) {
                value[i / columns][i % columns] = Double.parseDouble(words[2 + i]);
            }
            lhs.set(k, value);
        }
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(new ArrayList<Object>(), Arrays.asList((Object[]) args), signature);
    }

    public void dispose()
    {
        fDisposed = true;
    }

    private static String toMatlab(Object[] values, String separator) throws MWException
    {
        StringJoiner list = new StringJoiner(separator);
        for (Object value : values) {
            if (value instanceof Number) {
                list.add(Double.toString(((Number) value).doubleValue()));
            } else if (value instanceof String) {
                list.add("'" + ((String) value).replace("'", "''") + "'");
            } else if (value instanceof double[]) {
                list.add("[" + toMatlab(Arrays.stream((double[]) value).boxed().toArray(), ",") + "]");
            } else if (value instanceof double[][]) {
                list.add("[" + toMatlab((double[][]) value, ";") + "]");
            } else {
                throw new MWException("unsupported input: " + value);
            }
        }
        return list.toString();
    }

    private String run(String code) throws MWException
    {
        if (fDisposed) {
            throw new MWException("the component has been disposed");
        }
        try {
            File errors = File.createTempFile("octave", ".err");
            try {
                // Each call starts a new octave-cli process with the component folder on its path,
                // so no workspace or global state carries over between calls, unlike the MATLAB
                // Runtime, which keeps state between calls to the same instance.
                Process octave = new ProcessBuilder("octave-cli", "--quiet", "--norc",
                    "--path", fFolder.getPath(), "--eval", code).redirectError(errors).start();
                String out = new String(octave.getInputStream().readAllBytes());
                if (octave.waitFor() != 0) {
                    throw new MWException(Files.readString(errors.toPath()).replace(sExitNoise, "").trim());
                }
                return out;
            } finally {
                errors.delete();
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }
}

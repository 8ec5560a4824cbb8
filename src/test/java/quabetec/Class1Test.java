/*
 * Tests Class1's quabetec calls as they run through the Octave-backed MWMCR stub: main's printout,
 * several constructor and call forms, the too-many-outputs error and disposal. One test checks the
 * returned minimum against value, a brute-force score of every 0/1 vector.
 */
package quabetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Class1Test
{
    /**
     * The minimum, -2, is reached by both (1,1,0) and (1,1,1), so sExampleResult also fixes which
     * tied minimiser comes back; all ones sums every entry, row sums -1 - 2 + 1 = -2.
     */
    private static final double[][] sExample = {{1, -2, 0}, {-2, 1, -1}, {0, -1, 2}};
    private static final String sExampleResult = "[[[1.0], [1.0], [1.0]], [[-2.0]]]";

    @Rule
    public TemporaryFolder fTemp = new TemporaryFolder();

    @Test
    public void mainPrintsMinimiserAndValue()
    {
        // System.out is put back in finally, so a failing call still leaves the console restored
        // for later tests.
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            Class1.main(new String[] {"[1 -2 0; -2 1 -1; 0 -1 2]"});
        } finally {
            System.setOut(console);
        }
        // Collapsing runs of spaces makes the check ignore column padding.
        assertEquals("1 1 1\n-2", out.toString().trim().replaceAll(" +", " "));
    }

    @Test
    public void packagedComponentMatchesExhaustiveSearch() throws MWException
    {
        double[][] q = {{-4, 2, 4, 0, 4}, {-2, 4, -1, 0, 3}, {4, -3, 0, -4, 1}, {0, -4, 3, -2, 1}, {1, 1, -2, 4, 1}};
        Object[] result = new Class1().quabetec(2, (Object) q);
        // best starts at the empty vector's value, 0, and 1 << 5 gives all 32 masks of the 5-by-5
        // matrix.
        double best = 0;
        for (int mask = 0; mask < 1 << q.length; mask++) {
            best = Math.min(best, value(q, mask));
        }
        double fval = ((double[][]) result[1])[0][0];
        // A zero tolerance holds because the sums add integer entries, which doubles keep exactly.
        assertEquals(best, fval, 0);
        double[][] x = (double[][]) result[0];
        // The minimiser need not be unique, so x is turned back into a mask, assuming 0/1 entries,
        // and that mask must score fval.
        int mask = 0;
        for (int i = 0; i < q.length; i++) {
            mask |= (int) x[i][0] << i;
        }
        assertEquals(fval, value(q, mask), 0);
    }

    @Test
    public void folderAndExtractLocationRunTheFunction() throws Exception
    {
        File folder = fTemp.newFolder();
        try (InputStream in = Class1.class.getResourceAsStream("quabetec.m")) {
            Files.copy(in, new File(folder, "quabetec.m").toPath());
        }
        Object[] lhs = new Object[2];
        new Class1(folder.getPath()).quabetec(lhs, new Object[] {sExample});
        assertEquals(sExampleResult, Arrays.deepToString(lhs));

        MWCtfExtractLocation location = new MWCtfExtractLocation(fTemp.newFolder().getPath());
        // Two null slots set nargout to 2, since the stub's invoke takes nargout from lhs.size()
        // and fills existing slots with set.
        ArrayList<Object> out = new ArrayList<Object>(Arrays.asList(null, null));
        new Class1(new MWComponentOptions(location, null)).quabetec(out, Arrays.asList((Object) sExample));
        assertEquals(sExampleResult, Arrays.deepToString(out.toArray()));
    }

    @Test
    public void tooManyOutputsThrowsOctavesMessage()
    {
        MWException e = assertThrows(MWException.class, () -> new Class1().quabetec(3, (Object) sExample));
        assertTrue(e.getMessage(), e.getMessage().contains("called with too many outputs"));
    }

    @Test
    public void disposeAllInstancesDisposesEveryInstance() throws MWException
    {
        Class1 first = new Class1();
        Class1 second = new Class1();
        Class1.disposeAllInstances();
        assertThrows(MWException.class, () -> first.quabetec(2, (Object) sExample));
        assertThrows(MWException.class, () -> second.quabetec(2, (Object) sExample));
    }

    private static double value(double[][] q, int mask)
    {
        double sum = 0;
        for (int i = 0; i < q.length; i++) {
            for (int j = 0; j < q.length; j++) {
                // The product is 1 only when bits i and j are both set, so the sum is x'Qx; mask 3
                // adds q[0][0] + q[0][1] + q[1][0] + q[1][1].
                sum += (mask >> i & mask >> j & 1) * q[i][j];
            }
        }
        return sum;
    }
}

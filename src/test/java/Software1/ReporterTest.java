/*
 * Tests a command-line reporter end to end: each test writes a small CSV to a temp file, launches
 * Reporter in a child JVM with the path and a report number, and compares its whole printed output
 * with an exact string.
 */
package Software1;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ReporterTest {
	private static final String SYNTAX = "syntaxt is < file path> report type\n";

	// header of 7 columns; row 4 contains "tech", row 5 is short, row 6 ends in an empty column
	private static String csv() throws Exception {
		File file = File.createTempFile("reporter", ".csv");
		file.deleteOnExit();
		Files.writeString(file.toPath(), "id,first,last,name,dept,city,state\n"
				+ "1,x,x,Bob,Sales,Boston,MA\n"
				+ "2,x,x,amy,sales,boston,ma\n"
				+ "3,x,x,cal,ops,austin,tx\n"
				+ "4,x,x,dan,tech,boston,ma\n"
				+ "5,x,x,eve,ops\n"
				+ "6,x,x,fay,ops,austin,\n");
		return file.getPath();
	}

	// runs Reporter as its own process, since main calls System.exit on wrong arguments
	private static String run(String... args) throws Exception {
		List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"), "Software1.Reporter"));
		command.addAll(Arrays.asList(args));
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// Reads all output before waitFor, so the child cannot block on a full pipe; the exit code
		// must be zero even for syntax errors.
		String output = new String(process.getInputStream().readAllBytes());
		assertEquals(0, process.waitFor());
		return output;
	}

	@Test
	public void listingSortedByFifthThenFourthColumn() throws Exception {
		// Expects the tech row and the short row to be left out, names lower-cased, and sorting by
		// department, then name.
		assertEquals("cal, ops, austin, tx\nfay, ops, austin, \namy, sales, boston, ma\nbob, sales, boston, ma\n", run(csv(), "1"));
	}

	@Test
	public void countsOfFifthColumnInAlphabeticalOrder() throws Exception {
		// Expects ops to count 2 of its three rows, dropping the short row, and Sales to merge
		// with sales.
		assertEquals("ops, 2\nsales, 2\ntech, 1\n", run(csv(), "2"));
	}

	@Test
	public void countsOfSixthColumnMostFrequentFirst() throws Exception {
		// Expects Boston from rows 1, 2 and 4 to merge case-insensitively and print upper-cased.
		assertEquals("BOSTON, 3\nAUSTIN, 2\n", run(csv(), "3"));
	}

	@Test
	public void wrongArgumentsPrintSyntax() throws Exception {
		assertEquals(SYNTAX, run(csv()));
		assertEquals(SYNTAX, run(csv(), "0"));
		// Expects 0 and 4, just outside report types 1 to 3, to be rejected like a missing type.
		assertEquals(SYNTAX, run(csv(), "4"));
	}
}

/*
 * Reads a comma-separated file named by the first argument and prints one of three reports chosen
 * by the second argument, 1 to 3. The header line is read only for its column count, and any later
 * row with a different count is dropped. Report 1 prints four columns of each row, sorted, and
 * skips lines containing "tech". Report 2 counts rows per column 4 value, in alphabetical order.
 * Report 3 counts rows per column 5 value, highest count first.
 */
package Software1;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class Reporter {
	public static void main(String[] args) throws FileNotFoundException {
		if(args == null || args.length != 2) {
			System.out.println("syntaxt is < file path> report type");
			System.exit(0);
		}
		
		// a non-numeric report type makes parseInt throw NumberFormatException rather than print
		// the usage line.
		int inputVal = Integer.parseInt(args[1]);
		
		if(inputVal >3 || inputVal <1) {
			System.out.println("syntaxt is < file path> report type");
			System.exit(0);
		}
		
		Scanner scanner = new Scanner(new File(args[0]));
		String line;
		String s;
		String[] input;
		int lengthOfDescription = 0;
		switch (inputVal) {
		case 1: 
			List<String> case1 = new ArrayList<>();
			String[] current;
			int count = 0;
			// the header line gives the expected number of columns
			if(scanner.hasNextLine()) {
				s = scanner.nextLine();
				// the -1 limit keeps trailing empty fields, so "a,b," gives 3 fields and a row
				// with empty last cells still matches the header count.
				String[] sp = s.split(",", -1);
				lengthOfDescription = sp.length;
			}
			while (scanner.hasNextLine()) {
				// lower-casing here makes the "tech" test and the sort case-insensitive.
				line = scanner.nextLine().toLowerCase();
				if(line.contains("tech"))
					continue;
				input = line.split(",", -1);

				if (input.length != lengthOfDescription) {
					count++;
					continue;
				}
				// column 4 goes first so the sort orders by it, then by column 3
				line = input[4] + "," + input[3] + "," + input[5] + "," + input[6];
				case1.add(line);
			}
			
			Collections.sort(case1);
			for(String cur : case1) {
				current = cur.split(",", -1);
				// swaps the first two fields back, so output shows column 3, column 4, column 5,
				// column 6.
				System.out.println(current[1] + ", " + current[0] + ", " + current[2] + ", " + current[3]);
			}
			break;

		case 2:
			Map<String, Integer> case2 = new HashMap<>();
			if(scanner.hasNextLine()) {
				s = scanner.nextLine();
				String[] sp = s.split(",", -1);
				lengthOfDescription = sp.length;
			}

			while(scanner.hasNextLine()) {
				line = scanner.nextLine().toLowerCase();
				input = line.split(",", -1);
				
				if(input.length != lengthOfDescription) {
					continue;
				}
				
				// rows are counted by lower-cased value, so "Open" and "open" share one count.
				if(case2.containsKey(input[4])) {
					case2.put(input[4], case2.get(input[4])+1);
				}
				else {
					case2.put(input[4], 1);
				}
			}

			// the TreeMap orders keys by natural String order.
			Map<String, Integer> case2Sorted = new TreeMap<>(case2); 
			case2Sorted.entrySet().stream().forEach(m -> System.out.println(m.getKey() + ", " + m.getValue()));
			break;
		case 3:
			Map<String, Integer> case3 = new HashMap<>();
			if(scanner.hasNextLine()) {
				s = scanner.nextLine();
				String[] sp = s.split(",", -1);
				lengthOfDescription = sp.length;
			}
			
			while(scanner.hasNextLine()) {
				line = scanner.nextLine().toLowerCase();
				input = line.split(",", -1);
				
				if(input.length != lengthOfDescription) {
					continue;
				}
				
				if(case3.containsKey(input[5])) {
					case3.put(input[5], case3.get(input[5])+1);
				}
				else {
					case3.put(input[5], 1);
				} 
			}

			// highest count first
			Map<String, Integer> case3Sorted = case3.entrySet().stream()
              .sorted(Map.Entry.comparingByValue(Comparator.reverseOrder()))
              .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue,
                              (m1, m2) -> m2, LinkedHashMap::new));
			
			// the LinkedHashMap keeps the descending order from the sort, and equal counts keep
			// the HashMap's iteration order.
			case3Sorted.entrySet().stream().forEach(m -> System.out.println(m.getKey().toUpperCase() + ", " + m.getValue()));

			break;
		}

		scanner.close();
	}
}

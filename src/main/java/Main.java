import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import java_cup.runtime.Symbol;

/* The start: parses each COOL file named and prints its tree, or its
   lexical and syntax errors. */
public class Main {

  public static void main(String[] args) throws Exception {
    boolean errors = false;
    for (String fileName : args) {
      try (Reader reader = new FileReader(fileName)) {
        CoolParser parser = new CoolParser(new CoolLexer(reader, fileName));
        Symbol program = parser.parse();
        // A file with errors prints no tree; the loop still goes on, so every file's errors are
        // reported before the exit.
        if (parser.errors == 0) {
          ((Program) program.value).dump(System.out, 0);
        } else {
          errors = true;
        }
      } catch (IOException e) {
        System.err.println("Could not open input file " + fileName);
        // An unopenable file ends the run at once with status 1, so later files are not read.
        System.exit(1);
      }
    }
    if (errors) {
      System.err.println("Compilation halted due to lex and parse errors");
      System.exit(1);
    }
  }
}

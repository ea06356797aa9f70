import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/* Runs the start, Main, as a user does: in its own JVM, on COOL files. */
class MainTest {

  @TempDir
  Path dir;

  private String out;
  private String err;

  /* Writes each source to a file of its own and runs Main on them. */
  private int run(String... sources) throws Exception {
    List<String> files = new ArrayList<>();
    for (int i = 0; i < sources.length; i++) {
      Path file = dir.resolve("f" + i + ".cl");
      Files.writeString(file, sources[i]);
      files.add(file.toString());
    }
    return start(files);
  }

  /* Runs Main on the files named, keeps what it prints, gives its status. */
  private int start(List<String> files) throws Exception {
    List<String> command = new ArrayList<>(List.of(
        Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", System.getProperty("java.class.path"), "Main"));
    command.addAll(files);
    File outFile = dir.resolve("out").toFile();
    File errFile = dir.resolve("err").toFile();
    Process process = new ProcessBuilder(command).directory(dir.toFile())
        .redirectOutput(outFile).redirectError(errFile).start();
    int status = process.waitFor();
    out = Files.readString(outFile.toPath());
    err = Files.readString(errFile.toPath()).replace(dir + File.separator, "");
    return status;
  }

  @Test
  void printsTheTreeOfAProgram() throws Exception {
    assertEquals(0, run("class Main inherits IO { main() : Object "
                        + "{ out_string(\"hi\\n\") }; };"));
    assertEquals("""
        #1 Program
          #1 Class_ Main IO "%s"
            #1 method main Object
              #1 dispatch out_string
                #1 object self
                #1 string_const "hi\\n"
        """.formatted(dir.resolve("f0.cl")), out);
    assertEquals("", err);
  }

  @Test
  void printsTheTreeOfEachFile() throws Exception {
    assertEquals(0, run("class A {};", "class B inherits A {};"));
    assertTrue(out.contains("Class_ A Object"), out);
    assertTrue(out.contains("Class_ B A"), out);
  }

  @Test
  void nestsExpressionsByPrecedence() throws Exception {
    assertEquals(0, run("""
        class A { f() : Object {{
        a + b * c; a - b - c; not a = b; isvoid x + 1; ~a * b;
        x <- y <- 3; let x : Int <- 1 in x + 2;
        ~a@A.f(b, c).g();
        }}; };"""));
    assertEquals("""
        #5 Program
          #5 Class_ A Object "%s"
            #5 method f Object
              #5 block
                #2 plus
                  #2 object a
                  #2 mul
                    #2 object b
                    #2 object c
                #2 sub
                  #2 sub
                    #2 object a
                    #2 object b
                  #2 object c
                #2 comp
                  #2 eq
                    #2 object a
                    #2 object b
                #2 plus
                  #2 isvoid
                    #2 object x
                  #2 int_const 1
                #2 mul
                  #2 neg
                    #2 object a
                  #2 object b
                #3 assign x
                  #3 assign y
                    #3 int_const 3
                #3 let x Int
                  #3 int_const 1
                  #3 plus
                    #3 object x
                    #3 int_const 2
                #4 neg
                  #4 dispatch g
                    #4 static_dispatch A f
                      #4 object a
                      #4 object b
                      #4 object c
        """.formatted(dir.resolve("f0.cl")), out);
  }

  @Test
  void readsEachKindOfToken() throws Exception {
    assertEquals(0, run("""
        (* a comment (* nested *)
        over two lines *) -- and one to the end of the line
        CLASS Foo iNhErItS Bar {
          s : String <- "t\\tn\\nb\\bf\\fq\\"s\\\\c\\c\\
        x";
          b : Bool <- tRUE;
          c(x : SELF_TYPE, z : Int) : Int { CaSe x Of y : Int => IF fALSE THEN 1 ElSe 2 Fi;
            z : Bool => a <= b; EsaC };
          w() : Object { WHILE NOT a < 10 LOOP NeW Foo POOL };
          l : Int <- LET a : Int, b : Int <- 42, c : Int In a / b;
          n : Int;
        };\f\u000B\r
        class Bar { };"""));
    assertEquals("""
        #13 Program
          #12 Class_ Foo Bar "%s"
            #6 attr s String
              #5 string_const "t\\tn\\nb\\bf\\fq\\"s\\\\cc\\nx"
            #7 attr b Bool
              #6 bool_const true
            #9 method c Int
              #7 Formal x SELF_TYPE
              #7 Formal z Int
              #8 typecase
                #7 object x
                #8 Branch y Int
                  #7 cond
                    #7 bool_const false
                    #7 int_const 1
                    #7 int_const 2
                #8 Branch z Bool
                  #8 leq
                    #8 object a
                    #8 object b
            #10 method w Object
              #9 loop
                #9 comp
                  #9 lt
                    #9 object a
                    #9 int_const 10
                #9 new_ Foo
            #11 attr l Int
              #10 let a Int
                #10 no_expr
                #10 let b Int
                  #10 int_const 42
                  #10 let c Int
                    #10 no_expr
                    #10 divide
                      #10 object a
                      #10 object b
            #12 attr n Int
              #12 no_expr
          #13 Class_ Bar Object "%1$s"
        """.formatted(dir.resolve("f0.cl")), out);
  }

  @Test
  void reportsEachLexicalErrorAndHalts() throws Exception {
    assertEquals(1, run("""
        class A {
          a : Int <- 1 # 2;
          b : String <- "not closed;
          c : Int <- 3;
          d : Int <- 4 *) ;
          e : Int <- 5;
        };""", "class B { s : String <- \"abc", "class C { (* abc"));
    assertEquals("""
        "f0.cl", line 2: syntax error at or near ERROR = #
        "f0.cl", line 3: syntax error at or near ERROR = Unterminated string constant
        "f0.cl", line 5: syntax error at or near ERROR = Unmatched *)
        "f1.cl", line 1: syntax error at or near ERROR = EOF in string constant
        "f2.cl", line 1: syntax error at or near ERROR = EOF in comment
        Compilation halted due to lex and parse errors
        """, err);
    assertEquals("", out);
  }

  @Test
  void recoversFromSyntaxErrorsAsTheErrorRulesSay() throws Exception {
    assertEquals(1, run("""
        class A inherits { };
        class B {
          f() : Object {{ 1; 2 +; 3; }};
          g : Int <- + ;
          h() : Object { let a : Int <- *, b : Int in b };
        };
        class C { i() : Object {{ a <= b < c; }}; };"""));
    assertEquals("""
        "f0.cl", line 1: syntax error at or near LBRACE
        "f0.cl", line 3: syntax error at or near SEMI
        "f0.cl", line 4: syntax error at or near PLUS
        "f0.cl", line 5: syntax error at or near MULT
        "f0.cl", line 7: syntax error at or near LT
        Compilation halted due to lex and parse errors
        """, err);
  }

  @Test
  void endsTheParseWhereItCannotRecover() throws Exception {
    assertEquals(1, run("class A { f() : Int { 1 };", "class B {};"));
    assertEquals("""
        "f0.cl", line 1: syntax error at or near EOF
        Compilation halted due to lex and parse errors
        """, err);
    assertTrue(out.contains("Class_ B Object"), out);
  }

  @Test
  void reportsAFileThatCannotBeOpened() throws Exception {
    assertEquals(1, start(List.of("missing.cl")));
    assertEquals("Could not open input file missing.cl\n", err);
  }
}

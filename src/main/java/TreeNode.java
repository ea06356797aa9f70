/*
 * Holds the tree that the parser's actions build and prints it as indented text, one line per
 * node. Each node keeps its line number and its constructor arguments; dump walks those arguments
 * twice, first writing the non-node values on the node's own line, then recursing into child nodes
 * one indent level deeper. List nodes gather elements through appendElement and hand their own
 * depth to each element. Quoted wraps the strings that must print in double quotes with escapes.
 */
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/* A node of the program's tree, as CoolParserActions builds it. A node holds
   what its constructor is given, in order; its dump prints the node as one
   line, with its Strings and Booleans, and its child nodes one level deeper. */
abstract class TreeNode {

  private final int lineNumber;
  /**
   * Arguments after the line number, in the order given; that order is the printed order, both for
   * inline values and for children.
   */
  private final Object[] parts;

  TreeNode(int lineNumber, Object... parts) {
    this.lineNumber = lineNumber;
    this.parts = parts;
  }

  /**
   * Example: at depth 1, a Formal built with 7, "x", "SELF_TYPE" prints "  #7 Formal x SELF_TYPE".
   * A null part is not a TreeNode, so it prints as "null" on the line.
   */
  void dump(PrintStream out, int depth) {
    StringBuilder line = new StringBuilder("  ".repeat(depth))
        .append('#').append(lineNumber).append(' ')
        .append(getClass().getSimpleName());
    // First pass: each non-node part prints through its toString, so Quoted parts show escaped and
    // Booleans show as true or false.
    for (Object part : parts) {
      if (!(part instanceof TreeNode)) {
        line.append(' ').append(part);
      }
    }
    out.println(line);
    // Second pass runs after println so children appear beneath their parent, in argument order; a
    // cond prints its predicate, then its then branch, then its else branch.
    for (Object part : parts) {
      if (part instanceof TreeNode child) {
        child.dump(out, depth + 1);
      }
    }
  }

  /* A String that the dump prints in double quotes, escaped. */
  record Quoted(String text) {
    @Override
    public String toString() {
      // Only backslash, double quote, newline, tab, backspace and form feed are escaped; any other
      // character, carriage return included, passes through unchanged. Example: a"b followed by a
      // newline prints as "a\"b\n".
      StringBuilder quoted = new StringBuilder("\"");
      for (char c : text.toCharArray()) {
        switch (c) {
          case '\\' -> quoted.append("\\\\");
          case '"' -> quoted.append("\\\"");
          case '\n' -> quoted.append("\\n");
          case '\t' -> quoted.append("\\t");
          case '\b' -> quoted.append("\\b");
          case '\f' -> quoted.append("\\f");
          default -> quoted.append(c);
        }
      }
      return quoted.append('"').toString();
    }
  }
}

/* A list prints no line of its own: its elements stand at its holder's
   child level. */
abstract class ListNode<T extends TreeNode, L extends ListNode<T, L>>
    extends TreeNode {

  /**
   * Elements in append order; the constructor passes no parts to super, so the inherited parts
   * array stays empty.
   */
  private final List<T> elements = new ArrayList<>();

  ListNode(int lineNumber) {
    super(lineNumber);
  }

  /**
   * Returns this cast to L so calls can chain, as in appendElement(a).appendElement(b); the cast
   * holds because Classes, Features, Formals, Expressions and Cases each name themselves as L.
   */
  @SuppressWarnings("unchecked")
  L appendElement(T element) {
    elements.add(element);
    return (L) this;
  }

  /**
   * Elements dump at the depth passed in, so a method's Formals sit at the same indent as its
   * body; an empty list prints nothing, and a list's own line number never appears.
   */
  @Override
  void dump(PrintStream out, int depth) {
    for (T element : elements) {
      element.dump(out, depth);
    }
  }
}

class Program extends TreeNode {
  Program(int lineNumber, Classes classes) {
    super(lineNumber, classes);
  }
}

class Classes extends ListNode<Class_, Classes> {
  Classes(int lineNumber) {
    super(lineNumber);
  }
}

class Class_ extends TreeNode {
  Class_(int lineNumber, String name, String parent, Features features,
         String filename) {
    // Name, parent and the quoted filename print inline on the class line, while the features,
    // being a node, print beneath it.
    super(lineNumber, name, parent, features, new Quoted(filename));
  }
}

class Features extends ListNode<Feature, Features> {
  Features(int lineNumber) {
    super(lineNumber);
  }
}

abstract class Feature extends TreeNode {
  Feature(int lineNumber, Object... parts) {
    super(lineNumber, parts);
  }
}

class method extends Feature {
  method(int lineNumber, String name, Formals formals, String returnType,
         Expression body) {
    super(lineNumber, name, formals, returnType, body);
  }
}

class attr extends Feature {
  attr(int lineNumber, String name, String type, Expression init) {
    super(lineNumber, name, type, init);
  }
}

class Formals extends ListNode<Formal, Formals> {
  Formals(int lineNumber) {
    super(lineNumber);
  }
}

class Formal extends TreeNode {
  Formal(int lineNumber, String name, String type) {
    super(lineNumber, name, type);
  }
}

class Expressions extends ListNode<Expression, Expressions> {
  Expressions(int lineNumber) {
    super(lineNumber);
  }
}

abstract class Expression extends TreeNode {
  Expression(int lineNumber, Object... parts) {
    super(lineNumber, parts);
  }
}

/**
 * With no parts, this prints as a bare line holding only its number and class name.
 */
class no_expr extends Expression {
  no_expr(int lineNumber) {
    super(lineNumber);
  }
}

class assign extends Expression {
  assign(int lineNumber, String name, Expression value) {
    super(lineNumber, name, value);
  }
}

class dispatch extends Expression {
  dispatch(int lineNumber, Expression receiver, String name,
           Expressions actuals) {
    // The receiver comes first but prints below the line, which shows only the method name, then
    // come the actuals.
    super(lineNumber, receiver, name, actuals);
  }
}

class static_dispatch extends Expression {
  static_dispatch(int lineNumber, Expression receiver, String type,
                  String name, Expressions actuals) {
    // Both Strings print inline in this order, e.g. "static_dispatch A f", followed by receiver
    // and actuals below.
    super(lineNumber, receiver, type, name, actuals);
  }
}

class object extends Expression {
  object(int lineNumber, String name) {
    super(lineNumber, name);
  }
}

class cond extends Expression {
  cond(int lineNumber, Expression pred, Expression thenExpr,
       Expression elseExpr) {
    super(lineNumber, pred, thenExpr, elseExpr);
  }
}

class loop extends Expression {
  loop(int lineNumber, Expression pred, Expression body) {
    super(lineNumber, pred, body);
  }
}

class block extends Expression {
  block(int lineNumber, Expressions body) {
    super(lineNumber, body);
  }
}

class let extends Expression {
  let(int lineNumber, String name, String type, Expression init,
      Expression body) {
    super(lineNumber, name, type, init, body);
  }
}

class new_ extends Expression {
  new_(int lineNumber, String type) {
    super(lineNumber, type);
  }
}

class isvoid extends Expression {
  isvoid(int lineNumber, Expression e) {
    super(lineNumber, e);
  }
}

class plus extends Expression {
  plus(int lineNumber, Expression e1, Expression e2) {
    super(lineNumber, e1, e2);
  }
}

class sub extends Expression {
  sub(int lineNumber, Expression e1, Expression e2) {
    super(lineNumber, e1, e2);
  }
}

class mul extends Expression {
  mul(int lineNumber, Expression e1, Expression e2) {
    super(lineNumber, e1, e2);
  }
}

class divide extends Expression {
  divide(int lineNumber, Expression e1, Expression e2) {
    super(lineNumber, e1, e2);
  }
}

class lt extends Expression {
  lt(int lineNumber, Expression e1, Expression e2) {
    super(lineNumber, e1, e2);
  }
}

class leq extends Expression {
  leq(int lineNumber, Expression e1, Expression e2) {
    super(lineNumber, e1, e2);
  }
}

class eq extends Expression {
  eq(int lineNumber, Expression e1, Expression e2) {
    super(lineNumber, e1, e2);
  }
}

class neg extends Expression {
  neg(int lineNumber, Expression e) {
    super(lineNumber, e);
  }
}

class comp extends Expression {
  comp(int lineNumber, Expression e) {
    super(lineNumber, e);
  }
}

class int_const extends Expression {
  int_const(int lineNumber, String value) {
    super(lineNumber, value);
  }
}

class string_const extends Expression {
  string_const(int lineNumber, String value) {
    // Wrapped in Quoted so the value prints in quotes with escapes, unlike int_const, whose digits
    // print bare.
    super(lineNumber, new Quoted(value));
  }
}

class bool_const extends Expression {
  bool_const(int lineNumber, Boolean value) {
    // Prints through Boolean.toString as true or false.
    super(lineNumber, value);
  }
}

class typecase extends Expression {
  typecase(int lineNumber, Expression e, Cases cases) {
    super(lineNumber, e, cases);
  }
}

class Cases extends ListNode<Branch, Cases> {
  Cases(int lineNumber) {
    super(lineNumber);
  }
}

class Branch extends TreeNode {
  Branch(int lineNumber, String name, String type, Expression body) {
    // Name and type print inline; the body prints one level below.
    super(lineNumber, name, type, body);
  }
}

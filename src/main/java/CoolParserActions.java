/*
 * Builds abstract syntax tree nodes for the source program as an LR parser reduces grammar rules.
 * The parser calls do_action with a production number, its symbol stack and the top index. The
 * matching case reads the right-hand-side values at fixed offsets below the top and builds a node
 * or list (Program, Class_, Feature, Formal, Expression, Cases and their list types). It wraps the
 * result in a new Symbol whose span runs from the first to the last slot of the rule. Every node
 * gets its line number from the scanner's position at the moment of reduction. Lists grow left to
 * right, one appendElement call per reduction.
 */
import java.util.Stack;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

/**
 * Holds the semantic actions for one parser. Its only state is the parser reference, and every
 * case reads the scanner and the symbol factory through it, so the parser needs both in place
 * before the first reduction.
 */
class CUP$CoolParser$actions {

  /**
   * Supplies the scanner for line and file data and the symbol factory that wraps each result; it
   * is fixed at construction.
   */
  private final CoolParser parser;

  int curr_lineno() {
    return ((CoolLexer) parser.getScanner()).getCurrentLine() + 1;
  }

  /**
   * Supplies the file name stored in every Class_ node, read through the same cast as curr_lineno.
   */
  String curr_filename() {
    return ((CoolLexer) parser.getScanner()).getFileName();
  }

  CUP$CoolParser$actions(CoolParser parser) {
    this.parser = parser;
  }

  /**
   * Runs the action for one production. The cases treat top as the index of the topmost entry:
   * peek() is the last right-hand symbol and elementAt(top - k) is the slot k below it, so a rule
   * of n symbols spans top-(n-1) to top. Each case returns a Symbol carrying a nonterminal number
   * that must agree with the parser's tables. The stack is only read here, never changed.
   */
  public final Symbol
  CUP$CoolParser$do_action(int actionNumber,
           lr_parser lrParser,
           Stack stack,
           int top)
          throws Exception {
    switch (actionNumber) {

    case 0:
      {
        // The class list is the rule's only symbol, so the span begins and ends at the top entry
        // and the Program holds the list as it is.
        int clleft = ((Symbol) stack.peek()).left;
        int clright = ((Symbol) stack.peek()).right;
        Classes cl = (Classes) ((Symbol) stack.peek()).value;

        Program RESULT = null;
        RESULT = new Program(curr_lineno(), cl);

        return parser.getSymbolFactory()
                     .newSymbol("program", 0, (Symbol) stack.peek(),
                                (Symbol) stack.peek(),
                                RESULT);
      }

    case 1:
      {
        Object RESULT = null;
        // The Program sits one slot below the top; the top entry's value is not read and serves
        // only as the span's end.
        int start_valleft = ((Symbol) stack.elementAt(top - 1)).left;
        int start_valright = ((Symbol) stack.elementAt(top - 1)).right;
        Program start_val = (Program) ((Symbol) stack.elementAt(top - 1)).value;
        RESULT = start_val;
        Symbol result = parser.getSymbolFactory()
                     .newSymbol("$START", 0,
                                (Symbol) stack.elementAt(top - 1),
                                (Symbol) stack.peek(),
                                RESULT);
        // Reducing the start symbol finishes the parse.
        lrParser.done_parsing();
        // The Symbol is built before done_parsing is called and returned after it, so the Program
        // still reaches the caller as the value of $START.
        return result;
      }

    case 2:
      {
        // Starts a one-element class list from the class at top-1; the entry above it is not read
        // but still closes the two-slot span.
        int cleft = ((Symbol) stack.elementAt(top - 1)).left;
        int cright = ((Symbol) stack.elementAt(top - 1)).right;
        Classes RESULT = null;
        Class_ c = (Class_) ((Symbol) stack.elementAt(top - 1)).value;
        RESULT = new Classes(curr_lineno()).appendElement(c);

        return parser.getSymbolFactory()
                     .newSymbol("class_list", 1,
                                (Symbol) stack.elementAt(top - 1),
                                (Symbol) stack.peek(), RESULT);
      }

    case 3:
      {
        // The list built so far sits at top-2 and the new class at top-1, with one unread slot
        // above. For classes A, B, C, case 2 makes the list from A and this case then extends it
        // twice, giving the order A, B, C.
        int clleft = ((Symbol) stack.elementAt(top - 2)).left;
        int clright = ((Symbol) stack.elementAt(top - 2)).right;
        Classes cl = (Classes) ((Symbol) stack.elementAt(top - 2)).value;

        int cleft = ((Symbol) stack.elementAt(top - 1)).left;
        int cright = ((Symbol) stack.elementAt(top - 1)).right;
        Class_ c = (Class_) ((Symbol) stack.elementAt(top - 1)).value;

        Classes RESULT = null;
        // The list that appendElement returns becomes the result, so the growing list is what
        // moves up to the next reduction.
        RESULT = cl.appendElement(c);

        return parser.getSymbolFactory()
                     .newSymbol("class_list", 1,
                                (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

    case 4:
      {
        // Keeps the list at top-2 and ignores the two slots above it, so those slots add nothing
        // to the tree while the span still covers all three.
        int clleft = ((Symbol) stack.elementAt(top - 2)).left;
        int clright = ((Symbol) stack.elementAt(top - 2)).right;
        Classes cl = (Classes) ((Symbol) stack.elementAt(top - 2)).value;

        Classes RESULT = null;
        RESULT = cl;

        return parser.getSymbolFactory()
                     .newSymbol("class_list", 1,
                                (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

    case 5:
      {
        Classes RESULT = null;
        // Yields an empty class list; the span covers top-1 and top although neither value is
        // read.
        RESULT = new Classes(curr_lineno());

        return parser.getSymbolFactory()
                     .newSymbol("class_list", 1,
                                (Symbol) stack.elementAt(top - 1),
                                (Symbol) stack.peek(), RESULT);
}

    case 6:
      {
        // Five-slot rule spanning top-4 to top: class name at top-3 and feature list at top-1,
        // with the other slots unread.
        int nleft = ((Symbol) stack.elementAt(top - 3)).left;
        int nright = ((Symbol) stack.elementAt(top - 3)).right;
        String n = (String) ((Symbol) stack.elementAt(top - 3)).value;

        int fleft = ((Symbol) stack.elementAt(top - 1)).left;
        int fright = ((Symbol) stack.elementAt(top - 1)).right;
        Features f = (Features) ((Symbol) stack.elementAt(top - 1)).value;

        Class_ RESULT = null;
        // This form names no parent, so the parent is fixed to "Object"; the file name is taken
        // from the scanner at this moment.
        RESULT = new Class_(curr_lineno(), n, "Object", f, curr_filename());

        return parser.getSymbolFactory()
                     .newSymbol("class", 2,
                                (Symbol) stack.elementAt(top - 4),
                                (Symbol) stack.peek(), RESULT);
}

    case 7:
      {
        // Seven-slot rule spanning top-6 to top: name at top-5, parent at top-3, features at
        // top-1. It differs from case 6 only in carrying an explicit parent.
        int nleft = ((Symbol) stack.elementAt(top - 5)).left;
        int nright = ((Symbol) stack.elementAt(top - 5)).right;
        String n = (String) ((Symbol) stack.elementAt(top - 5)).value;

        int pleft = ((Symbol) stack.elementAt(top - 3)).left;
        int pright = ((Symbol) stack.elementAt(top - 3)).right;
        String p = (String) ((Symbol) stack.elementAt(top - 3)).value;

        int fleft = ((Symbol) stack.elementAt(top - 1)).left;
        int fright = ((Symbol) stack.elementAt(top - 1)).right;
        Features f = (Features) ((Symbol) stack.elementAt(top - 1)).value;

        Class_ RESULT = null;
        RESULT = new Class_(curr_lineno(), n, p, f, curr_filename());

        return parser.getSymbolFactory()
                     .newSymbol("class", 2,
                                (Symbol) stack.elementAt(top - 6),
                                (Symbol) stack.peek(), RESULT);
}

    case 8:
      {
        // An empty feature list takes no symbols, so its span starts and ends on whatever entry is
        // already on top.
        Features RESULT = null;
        RESULT = new Features(curr_lineno());

        return parser.getSymbolFactory()
                     .newSymbol("feature_list", 3,
                                (Symbol) stack.peek(), (Symbol) stack.peek(),
                                RESULT);
}

    case 9:
      {
        // Feature list at top-1 and the new feature directly on top. Unlike class lists, no slot
        // follows the element.
        int flleft = ((Symbol) stack.elementAt(top - 1)).left;
        int flright = ((Symbol) stack.elementAt(top - 1)).right;
        Features fl = (Features) ((Symbol) stack.elementAt(top - 1)).value;

        int fleft = ((Symbol) stack.peek()).left;
        int fright = ((Symbol) stack.peek()).right;
        Feature f = (Feature) ((Symbol) stack.peek()).value;

        Features RESULT = null;
        RESULT = fl.appendElement(f);

        return parser.getSymbolFactory()
                     .newSymbol("feature_list", 3,
                                (Symbol) stack.elementAt(top - 1),
                                (Symbol) stack.peek(), RESULT);
}

    case 10:
      {
        // Ten-slot method rule spanning top-9 to top: name at top-9, formals at top-7, return type
        // at top-4, body at top-2. Slots top-8, top-6, top-5, top-3, top-1 and top are not read.
        int nameleft = ((Symbol) stack.elementAt(top - 9)).left;
        int nameright = ((Symbol) stack.elementAt(top - 9)).right;
        String name = (String) ((Symbol) stack.elementAt(top - 9)).value;

        int flleft = ((Symbol) stack.elementAt(top - 7)).left;
        int flright = ((Symbol) stack.elementAt(top - 7)).right;
        Formals fl = (Formals) ((Symbol) stack.elementAt(top - 7)).value;

        int rtleft = ((Symbol) stack.elementAt(top - 4)).left;
        int rtright = ((Symbol) stack.elementAt(top - 4)).right;
        String rt = (String) ((Symbol) stack.elementAt(top - 4)).value;

        int eleft = ((Symbol) stack.elementAt(top - 2)).left;
        int eright = ((Symbol) stack.elementAt(top - 2)).right;
        Expression e = (Expression) ((Symbol) stack.elementAt(top - 2)).value;

        Feature RESULT = null;
        RESULT = new method(curr_lineno(), name, fl, rt, e);

        return parser.getSymbolFactory()
                     .newSymbol("feature", 4, (Symbol) stack.elementAt(top - 9),
                                (Symbol) stack.peek(), RESULT);
}

    case 11:
      {
        // Six-slot attribute with an initializer: name at top-5, declared type at top-3, initial
        // value at top-1.
        int nameleft = ((Symbol) stack.elementAt(top - 5)).left;
        int nameright = ((Symbol) stack.elementAt(top - 5)).right;
        String name = (String) ((Symbol) stack.elementAt(top - 5)).value;

        int typeleft = ((Symbol) stack.elementAt(top - 3)).left;
        int typeright = ((Symbol) stack.elementAt(top - 3)).right;
        String type = (String) ((Symbol) stack.elementAt(top - 3)).value;

        int eleft = ((Symbol) stack.elementAt(top - 1)).left;
        int eright = ((Symbol) stack.elementAt(top - 1)).right;
        Expression e = (Expression) ((Symbol) stack.elementAt(top - 1)).value;

        Feature RESULT = null;
        RESULT = new attr(curr_lineno(), name, type, e);

        return parser.getSymbolFactory()
                     .newSymbol("feature", 4, (Symbol) stack.elementAt(top - 5),
                                (Symbol) stack.peek(), RESULT);
}

    case 12:
      {
        int nameleft = ((Symbol) stack.elementAt(top - 3)).left;
        int nameright = ((Symbol) stack.elementAt(top - 3)).right;
        String name = (String) ((Symbol) stack.elementAt(top - 3)).value;

        int typeleft = ((Symbol) stack.elementAt(top - 1)).left;
        int typeright = ((Symbol) stack.elementAt(top - 1)).right;
        String type = (String) ((Symbol) stack.elementAt(top - 1)).value;

        Feature RESULT = null;
        // A missing initializer is stored as a no_expr node, so this attr still gets an Expression
        // object in the initializer position.
        RESULT = new attr(curr_lineno(), name, type,
                          new no_expr(curr_lineno()));

        return parser.getSymbolFactory()
                     .newSymbol("feature", 4, (Symbol) stack.elementAt(top - 3),
                                (Symbol) stack.peek(), RESULT);
}

    case 13:
      {
        // Builds no node: the Symbol carries a null value over the span top-1 to top.
        Feature RESULT = null;

        return parser.getSymbolFactory()
                     .newSymbol("feature", 4, (Symbol) stack.elementAt(top - 1),
                                (Symbol) stack.peek(), RESULT);
}

    case 14:
      {
        // No formals: an empty list with a zero-width span on the current top entry.
        Formals RESULT = null;
        RESULT = new Formals(curr_lineno());

        return parser.getSymbolFactory()
                     .newSymbol("formals", 5, (Symbol) stack.peek(),
                                (Symbol) stack.peek(), RESULT);
}

    case 15:
      {
        // Passes the non-empty list through unchanged, so formals holds a Formals object whether
        // the list is empty or not.
        int flleft = ((Symbol) stack.peek()).left;
        int flright = ((Symbol) stack.peek()).right;
        Formals fl = (Formals) ((Symbol) stack.peek()).value;

        Formals RESULT = null;
        RESULT = fl;

        return parser.getSymbolFactory()
                     .newSymbol("formals", 5, (Symbol) stack.peek(),
                                (Symbol) stack.peek(), RESULT);
}

    case 16:
      {
        // The first formal of a non-empty list becomes a fresh one-element Formals.
        int fleft = ((Symbol) stack.peek()).left;
        int fright = ((Symbol) stack.peek()).right;
        Formal f = (Formal) ((Symbol) stack.peek()).value;

        Formals RESULT = null;
        RESULT = new Formals(curr_lineno()).appendElement(f);

        return parser.getSymbolFactory()
                     .newSymbol("non_empty_formals", 6,
                                (Symbol) stack.peek(), (Symbol) stack.peek(),
                                RESULT);
}

    case 17:
      {
        // List at top-2 and next formal on top, with the slot between them unread. Formals x then
        // y come out in the order x, y.
        int flleft = ((Symbol) stack.elementAt(top - 2)).left;
        int flright = ((Symbol) stack.elementAt(top - 2)).right;
        Formals fl = (Formals) ((Symbol) stack.elementAt(top - 2)).value;

        int fleft = ((Symbol) stack.peek()).left;
        int fright = ((Symbol) stack.peek()).right;
        Formal f = (Formal) ((Symbol) stack.peek()).value;

        Formals RESULT = null;
        RESULT = fl.appendElement(f);

        return parser.getSymbolFactory()
                     .newSymbol("non_empty_formals", 6,
                                (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

    case 18:
      {
        // Three slots: parameter name at top-2, its type on top.
        int nameleft = ((Symbol) stack.elementAt(top - 2)).left;
        int nameright = ((Symbol) stack.elementAt(top - 2)).right;
        String name = (String) ((Symbol) stack.elementAt(top - 2)).value;

        int typeleft = ((Symbol) stack.peek()).left;
        int typeright = ((Symbol) stack.peek()).right;
        String type = (String) ((Symbol) stack.peek()).value;

        Formal RESULT = null;
        RESULT = new Formal(curr_lineno(), name, type);

        return parser.getSymbolFactory()
                     .newSymbol("formal", 8, (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

    case 19:
      {
        // Empty argument list, with a zero-width span on the current top entry, mirroring case 14.
        Expressions RESULT = null;
        RESULT = new Expressions(curr_lineno());

        return parser.getSymbolFactory()
                     .newSymbol("param_list", 9, (Symbol) stack.peek(),
                                (Symbol) stack.peek(), RESULT);
}

    case 20:
      {
        // Passes the non-empty argument list through unchanged.
        int plleft = ((Symbol) stack.peek()).left;
        int plright = ((Symbol) stack.peek()).right;
        Expressions pl = (Expressions) ((Symbol) stack.peek()).value;

        Expressions RESULT = null;
        RESULT = pl;

        return parser.getSymbolFactory()
                     .newSymbol("param_list", 9, (Symbol) stack.peek(),
                                (Symbol) stack.peek(), RESULT);
}

    case 21:
      {
        // The first argument starts a fresh one-element Expressions.
        int eleft = ((Symbol) stack.peek()).left;
        int eright = ((Symbol) stack.peek()).right;
        Expression e = (Expression) ((Symbol) stack.peek()).value;

        Expressions RESULT = null;
        RESULT = new Expressions(curr_lineno()).appendElement(e);

        return parser.getSymbolFactory()
                     .newSymbol("non_empty_param_list", 10,
                                (Symbol) stack.peek(), (Symbol) stack.peek(),
                                RESULT);
}

    case 22:
      {
        // List at top-2 and the next argument on top; the separator slot at top-1 is not read.
        // Arguments keep their source order.
        int plleft = ((Symbol) stack.elementAt(top - 2)).left;
        int plright = ((Symbol) stack.elementAt(top - 2)).right;
        Expressions pl = (Expressions) ((Symbol) stack.elementAt(top - 2)).value;

        int eleft = ((Symbol) stack.peek()).left;
        int eright = ((Symbol) stack.peek()).right;
        Expression e = (Expression) ((Symbol) stack.peek()).value;

        Expressions RESULT = null;
        RESULT = pl.appendElement(e);

        return parser.getSymbolFactory()
                     .newSymbol("non_empty_param_list", 10,
                                (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

    case 23:
      {
        // Expression sequence: one expression at top-1 with an unread slot after it, mirroring
        // case 2.
        int eleft = ((Symbol) stack.elementAt(top - 1)).left;
        int eright = ((Symbol) stack.elementAt(top - 1)).right;
        Expression e = (Expression) ((Symbol) stack.elementAt(top - 1)).value;

        Expressions RESULT = null;
        RESULT = new Expressions(curr_lineno()).appendElement(e);

        return parser.getSymbolFactory()
                     .newSymbol("expr_list", 11,
                                (Symbol) stack.elementAt(top - 1),
                                (Symbol) stack.peek(), RESULT);
}

    case 24:
      {
        // Sequence at top-2, next expression at top-1, one unread slot above; elements stay in
        // source order.
        int elleft = ((Symbol) stack.elementAt(top - 2)).left;
        int elright = ((Symbol) stack.elementAt(top - 2)).right;
        Expressions el = (Expressions) ((Symbol) stack.elementAt(top - 2)).value;

        int eleft = ((Symbol) stack.elementAt(top - 1)).left;
        int eright = ((Symbol) stack.elementAt(top - 1)).right;
        Expression e = (Expression) ((Symbol) stack.elementAt(top - 1)).value;

        Expressions RESULT = null;
        RESULT = el.appendElement(e);

        return parser.getSymbolFactory()
                     .newSymbol("expr_list", 11,
                                (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

    case 25:
      {
        // Keeps the sequence at top-2 and adds nothing for the two slots above it, mirroring case
        // 4.
        int elleft = ((Symbol) stack.elementAt(top - 2)).left;
        int elright = ((Symbol) stack.elementAt(top - 2)).right;
        Expressions el = (Expressions) ((Symbol) stack.elementAt(top - 2)).value;

        Expressions RESULT = null;
        RESULT = el;

        return parser.getSymbolFactory()
                     .newSymbol("expr_list", 11,
                                (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

    case 26:
      {
        // Empty sequence with a span over top-1 and top, neither value read.
        Expressions RESULT = null;
        RESULT = new Expressions(curr_lineno());

        return parser.getSymbolFactory()
                     .newSymbol("expr_list", 11,
                                (Symbol) stack.elementAt(top - 1),
                                (Symbol) stack.peek(), RESULT);
}

    case 27:
      {
        // Assignment spans three slots: target name at top-2 and value on top, with the middle
        // slot unread.
        int nameleft = ((Symbol) stack.elementAt(top - 2)).left;
        int nameright = ((Symbol) stack.elementAt(top - 2)).right;
        String name = (String) ((Symbol) stack.elementAt(top - 2)).value;

        int eleft = ((Symbol) stack.peek()).left;
        int eright = ((Symbol) stack.peek()).right;
        Expression e = (Expression) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new assign(curr_lineno(), name, e);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

    case 28:
      {
        // Dispatch on an explicit receiver: receiver expression at top-5, method name at top-3,
        // arguments at top-1; the span runs from the receiver to the top.
        int eleft = ((Symbol) stack.elementAt(top - 5)).left;
        int eright = ((Symbol) stack.elementAt(top - 5)).right;
        Expression e = (Expression) ((Symbol) stack.elementAt(top - 5)).value;

        int nameleft = ((Symbol) stack.elementAt(top - 3)).left;
        int nameright = ((Symbol) stack.elementAt(top - 3)).right;
        String name = (String) ((Symbol) stack.elementAt(top - 3)).value;

        int plleft = ((Symbol) stack.elementAt(top - 1)).left;
        int plright = ((Symbol) stack.elementAt(top - 1)).right;
        Expressions pl = (Expressions) ((Symbol) stack.elementAt(top - 1)).value;

        Expression RESULT = null;
        RESULT = new dispatch(curr_lineno(), e, name, pl);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 5),
                                (Symbol) stack.peek(), RESULT);
}

    case 29:
      {
        // Static dispatch over eight slots: receiver at top-7, named type at top-5, method name at
        // top-3, arguments at top-1.
        int eleft = ((Symbol) stack.elementAt(top - 7)).left;
        int eright = ((Symbol) stack.elementAt(top - 7)).right;
        Expression e = (Expression) ((Symbol) stack.elementAt(top - 7)).value;

        int typeleft = ((Symbol) stack.elementAt(top - 5)).left;
        int typeright = ((Symbol) stack.elementAt(top - 5)).right;
        String type = (String) ((Symbol) stack.elementAt(top - 5)).value;

        int nameleft = ((Symbol) stack.elementAt(top - 3)).left;
        int nameright = ((Symbol) stack.elementAt(top - 3)).right;
        String name = (String) ((Symbol) stack.elementAt(top - 3)).value;

        int plleft = ((Symbol) stack.elementAt(top - 1)).left;
        int plright = ((Symbol) stack.elementAt(top - 1)).right;
        Expressions pl = (Expressions) ((Symbol) stack.elementAt(top - 1)).value;

        Expression RESULT = null;
        RESULT = new static_dispatch(curr_lineno(), e, type, name, pl);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 7),
                                (Symbol) stack.peek(), RESULT);
}

    case 30:
      {
        // Four slots: method name at top-3, arguments at top-1; the span starts at the name.
        int nameleft = ((Symbol) stack.elementAt(top - 3)).left;
        int nameright = ((Symbol) stack.elementAt(top - 3)).right;
        String name = (String) ((Symbol) stack.elementAt(top - 3)).value;

        int plleft = ((Symbol) stack.elementAt(top - 1)).left;
        int plright = ((Symbol) stack.elementAt(top - 1)).right;
        Expressions pl = (Expressions) ((Symbol) stack.elementAt(top - 1)).value;

        Expression RESULT = null;
        // A call without a receiver dispatches on self.
        RESULT = new dispatch(curr_lineno(),
                              new object(curr_lineno(), "self"), name, pl);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 3),
                                (Symbol) stack.peek(), RESULT);
}

    case 31:
      {
        // Seven-slot conditional spanning top-6 to top: predicate at top-5, then-branch at top-3,
        // else-branch at top-1. The first slot only bounds the span.
        int predleft = ((Symbol) stack.elementAt(top - 5)).left;
        int predright = ((Symbol) stack.elementAt(top - 5)).right;
        Expression pred = (Expression) ((Symbol) stack.elementAt(top - 5)).value;

        int then_exprleft = ((Symbol) stack.elementAt(top - 3)).left;
        int then_exprright = ((Symbol) stack.elementAt(top - 3)).right;
        Expression then_expr = (Expression) ((Symbol) stack.elementAt(top - 3)).value;

        int else_exprleft = ((Symbol) stack.elementAt(top - 1)).left;
        int else_exprright = ((Symbol) stack.elementAt(top - 1)).right;
        Expression else_expr = (Expression) ((Symbol) stack.elementAt(top - 1)).value;

        Expression RESULT = null;
        RESULT = new cond(curr_lineno(), pred, then_expr, else_expr);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 6),
                                (Symbol) stack.peek(), RESULT);
}

    case 32:
      {
        // Five-slot loop: predicate at top-3, body at top-1, span starting at top-4.
        int predleft = ((Symbol) stack.elementAt(top - 3)).left;
        int predright = ((Symbol) stack.elementAt(top - 3)).right;
        Expression pred = (Expression) ((Symbol) stack.elementAt(top - 3)).value;

        int bodyleft = ((Symbol) stack.elementAt(top - 1)).left;
        int bodyright = ((Symbol) stack.elementAt(top - 1)).right;
        Expression body = (Expression) ((Symbol) stack.elementAt(top - 1)).value;

        Expression RESULT = null;
        RESULT = new loop(curr_lineno(), pred, body);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 4),
                                (Symbol) stack.peek(), RESULT);
}

    case 33:
      {
        // Block: the expression sequence at top-1 lies between two unread slots at top-2 and top.
        int leleft = ((Symbol) stack.elementAt(top - 1)).left;
        int leright = ((Symbol) stack.elementAt(top - 1)).right;
        Expressions le = (Expressions) ((Symbol) stack.elementAt(top - 1)).value;

        Expression RESULT = null;
        RESULT = new block(curr_lineno(), le);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

    case 34:
      {
        // The let chain on top is already a complete let node, so it is returned as is, with the
        // span widened to take in the slot before it.
        int let1left = ((Symbol) stack.peek()).left;
        int let1right = ((Symbol) stack.peek()).right;
        Expression let1 = (Expression) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = let1;

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 1),
                                (Symbol) stack.peek(), RESULT);
}

    case 35:
      {
        // Object creation: the type name is on top and the span starts one slot lower.
        int typeleft = ((Symbol) stack.peek()).left;
        int typeright = ((Symbol) stack.peek()).right;
        String type = (String) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new new_(curr_lineno(), type);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 1),
                                (Symbol) stack.peek(), RESULT);
}

    case 36:
      {
        // Operand on top; the slot at top-1 only starts the span.
        int eleft = ((Symbol) stack.peek()).left;
        int eright = ((Symbol) stack.peek()).right;
        Expression e = (Expression) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new isvoid(curr_lineno(), e);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 1),
                                (Symbol) stack.peek(), RESULT);
}

    case 37:
      {
        // Binary operators share one shape: left operand at top-2 and right operand on top, with
        // the operator slot between them unread. The parser tables decide which of these cases
        // fires; this code only nests the operands it receives.
        int e1left = ((Symbol) stack.elementAt(top - 2)).left;
        int e1right = ((Symbol) stack.elementAt(top - 2)).right;
        Expression e1 = (Expression) ((Symbol) stack.elementAt(top - 2)).value;

        int e2left = ((Symbol) stack.peek()).left;
        int e2right = ((Symbol) stack.peek()).right;
        Expression e2 = (Expression) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new plus(curr_lineno(), e1, e2);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

    case 38:
      {
        // Same shape as case 37, building a sub node with e1 as the left operand.
        int e1left = ((Symbol) stack.elementAt(top - 2)).left;
        int e1right = ((Symbol) stack.elementAt(top - 2)).right;
        Expression e1 = (Expression) ((Symbol) stack.elementAt(top - 2)).value;

        int e2left = ((Symbol) stack.peek()).left;
        int e2right = ((Symbol) stack.peek()).right;
        Expression e2 = (Expression) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new sub(curr_lineno(), e1, e2);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

    case 39:
      {
        // Same shape as case 37, building a mul node.
        int e1left = ((Symbol) stack.elementAt(top - 2)).left;
        int e1right = ((Symbol) stack.elementAt(top - 2)).right;
        Expression e1 = (Expression) ((Symbol) stack.elementAt(top - 2)).value;

        int e2left = ((Symbol) stack.peek()).left;
        int e2right = ((Symbol) stack.peek()).right;
        Expression e2 = (Expression) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new mul(curr_lineno(), e1, e2);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

    case 40:
      {
        // Same shape as case 37, building a divide node with e1 as the dividend.
        int e1left = ((Symbol) stack.elementAt(top - 2)).left;
        int e1right = ((Symbol) stack.elementAt(top - 2)).right;
        Expression e1 = (Expression) ((Symbol) stack.elementAt(top - 2)).value;

        int e2left = ((Symbol) stack.peek()).left;
        int e2right = ((Symbol) stack.peek()).right;
        Expression e2 = (Expression) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new divide(curr_lineno(), e1, e2);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

    case 41:
      {
        // Same shape as case 37, building an lt node with e1 on the left.
        int e1left = ((Symbol) stack.elementAt(top - 2)).left;
        int e1right = ((Symbol) stack.elementAt(top - 2)).right;
        Expression e1 = (Expression) ((Symbol) stack.elementAt(top - 2)).value;

        int e2left = ((Symbol) stack.peek()).left;
        int e2right = ((Symbol) stack.peek()).right;
        Expression e2 = (Expression) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new lt(curr_lineno(), e1, e2);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

    case 42:
      {
        // Same shape as case 37, building a leq node.
        int e1left = ((Symbol) stack.elementAt(top - 2)).left;
        int e1right = ((Symbol) stack.elementAt(top - 2)).right;
        Expression e1 = (Expression) ((Symbol) stack.elementAt(top - 2)).value;

        int e2left = ((Symbol) stack.peek()).left;
        int e2right = ((Symbol) stack.peek()).right;
        Expression e2 = (Expression) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new leq(curr_lineno(), e1, e2);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

    case 43:
      {
        // Same shape as case 37, building an eq node.
        int e1left = ((Symbol) stack.elementAt(top - 2)).left;
        int e1right = ((Symbol) stack.elementAt(top - 2)).right;
        Expression e1 = (Expression) ((Symbol) stack.elementAt(top - 2)).value;

        int e2left = ((Symbol) stack.peek()).left;
        int e2right = ((Symbol) stack.peek()).right;
        Expression e2 = (Expression) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new eq(curr_lineno(), e1, e2);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

    case 44:
      {
        // Prefix operators: operand on top, and the operator slot at top-1 starts the span.
        int eleft = ((Symbol) stack.peek()).left;
        int eright = ((Symbol) stack.peek()).right;
        Expression e = (Expression) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new neg(curr_lineno(), e);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 1),
                                (Symbol) stack.peek(), RESULT);
}

    case 45:
      {
        // Same prefix shape as case 44, building a comp node.
        int eleft = ((Symbol) stack.peek()).left;
        int eright = ((Symbol) stack.peek()).right;
        Expression e = (Expression) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new comp(curr_lineno(), e);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 1),
                                (Symbol) stack.peek(), RESULT);
}

    case 46:
      {
        // Bracketed expression: the inner node at top-1 passes through unchanged, so no node
        // records the brackets; only the span grows to top-2.
        int eleft = ((Symbol) stack.elementAt(top - 1)).left;
        int eright = ((Symbol) stack.elementAt(top - 1)).right;
        Expression e = (Expression) ((Symbol) stack.elementAt(top - 1)).value;

        Expression RESULT = null;
        RESULT = e;

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

    case 47:
      {
        // An identifier reference becomes an object node holding the name string.
        int nameleft = ((Symbol) stack.peek()).left;
        int nameright = ((Symbol) stack.peek()).right;
        String name = (String) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new object(curr_lineno(), name);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.peek(),
                                (Symbol) stack.peek(), RESULT);
}

    case 48:
      {
        // The integer literal arrives as a String and is stored as text; no numeric conversion
        // happens here.
        int cleft = ((Symbol) stack.peek()).left;
        int cright = ((Symbol) stack.peek()).right;
        String c = (String) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new int_const(curr_lineno(), c);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.peek(),
                                (Symbol) stack.peek(), RESULT);
}

    case 49:
      {
        int cleft = ((Symbol) stack.peek()).left;
        int cright = ((Symbol) stack.peek()).right;
        // The string literal's value is cast to String and passed on as it is.
        String c = (String) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new string_const(curr_lineno(), c);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.peek(),
                                (Symbol) stack.peek(), RESULT);
}

    case 50:
      {
        int cleft = ((Symbol) stack.peek()).left;
        int cright = ((Symbol) stack.peek()).right;
        // The literal arrives as a Boolean object; a value of another type fails the cast with
        // ClassCastException.
        Boolean c = (Boolean) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new bool_const(curr_lineno(), c);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.peek(),
                                (Symbol) stack.peek(), RESULT);
}

    case 51:
      {
        // Case expression: the examined expression at top-3 and the branch list at top-1, with the
        // span from top-4.
        int eleft = ((Symbol) stack.elementAt(top - 3)).left;
        int eright = ((Symbol) stack.elementAt(top - 3)).right;
        Expression e = (Expression) ((Symbol) stack.elementAt(top - 3)).value;

        int csleft = ((Symbol) stack.elementAt(top - 1)).left;
        int csright = ((Symbol) stack.elementAt(top - 1)).right;
        Cases cs = (Cases) ((Symbol) stack.elementAt(top - 1)).value;

        Expression RESULT = null;
        RESULT = new typecase(curr_lineno(), e, cs);

        return parser.getSymbolFactory()
                     .newSymbol("expr", 7, (Symbol) stack.elementAt(top - 4),
                                (Symbol) stack.peek(), RESULT);
}

    case 52:
      {
        // First branch over six slots: name at top-5, type at top-3, body at top-1. It is wrapped
        // in a new Cases list.
        int nameleft = ((Symbol) stack.elementAt(top - 5)).left;
        int nameright = ((Symbol) stack.elementAt(top - 5)).right;
        String name = (String) ((Symbol) stack.elementAt(top - 5)).value;

        int typeleft = ((Symbol) stack.elementAt(top - 3)).left;
        int typeright = ((Symbol) stack.elementAt(top - 3)).right;
        String type = (String) ((Symbol) stack.elementAt(top - 3)).value;

        int eleft = ((Symbol) stack.elementAt(top - 1)).left;
        int eright = ((Symbol) stack.elementAt(top - 1)).right;
        Expression e = (Expression) ((Symbol) stack.elementAt(top - 1)).value;

        Cases RESULT = null;
        RESULT = new Cases(curr_lineno()).appendElement(new Branch(curr_lineno(),
                                                                   name, type,
                                                                   e));

        return parser.getSymbolFactory()
                     .newSymbol("cases", 13,
                                (Symbol) stack.elementAt(top - 5),
                                (Symbol) stack.peek(), RESULT);
}

    case 53:
      {
        // Later branches: the list at top-6, then the same six-slot branch shape above it,
        // appended in source order.
        int csleft = ((Symbol) stack.elementAt(top - 6)).left;
        int csright = ((Symbol) stack.elementAt(top - 6)).right;
        Cases cs = (Cases) ((Symbol) stack.elementAt(top - 6)).value;

        int nameleft = ((Symbol) stack.elementAt(top - 5)).left;
        int nameright = ((Symbol) stack.elementAt(top - 5)).right;
        String name = (String) ((Symbol) stack.elementAt(top - 5)).value;

        int typeleft = ((Symbol) stack.elementAt(top - 3)).left;
        int typeright = ((Symbol) stack.elementAt(top - 3)).right;
        String type = (String) ((Symbol) stack.elementAt(top - 3)).value;

        int eleft = ((Symbol) stack.elementAt(top - 1)).left;
        int eright = ((Symbol) stack.elementAt(top - 1)).right;
        Expression e = (Expression) ((Symbol) stack.elementAt(top - 1)).value;

        Cases RESULT = null;
        RESULT = cs.appendElement(new Branch(curr_lineno(), name, type, e));

        return parser.getSymbolFactory()
                     .newSymbol("cases", 13,
                                (Symbol) stack.elementAt(top - 6),
                                (Symbol) stack.peek(), RESULT);
}

    case 54:
      {
        // Last binding of a let, with an initializer: name at top-6, type at top-4, initial value
        // at top-2, and body expression on top, seven slots in all.
        int nameleft = ((Symbol) stack.elementAt(top - 6)).left;
        int nameright = ((Symbol) stack.elementAt(top - 6)).right;
        String name = (String) ((Symbol) stack.elementAt(top - 6)).value;

        int typeleft = ((Symbol) stack.elementAt(top - 4)).left;
        int typeright = ((Symbol) stack.elementAt(top - 4)).right;
        String type = (String) ((Symbol) stack.elementAt(top - 4)).value;

        int eleft = ((Symbol) stack.elementAt(top - 2)).left;
        int eright = ((Symbol) stack.elementAt(top - 2)).right;
        Expression e = (Expression) ((Symbol) stack.elementAt(top - 2)).value;

        int bodyleft = ((Symbol) stack.peek()).left;
        int bodyright = ((Symbol) stack.peek()).right;
        Expression body = (Expression) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new let(curr_lineno(), name, type, e, body);

        return parser.getSymbolFactory()
                     .newSymbol("let_list", 12,
                                (Symbol) stack.elementAt(top - 6),
                                (Symbol) stack.peek(), RESULT);
}

    case 55:
      {
        // As case 54 but without an initializer: name at top-4, type at top-2, body on top. The
        // missing initial value becomes a fresh no_expr.
        int nameleft = ((Symbol) stack.elementAt(top - 4)).left;
        int nameright = ((Symbol) stack.elementAt(top - 4)).right;
        String name = (String) ((Symbol) stack.elementAt(top - 4)).value;

        int typeleft = ((Symbol) stack.elementAt(top - 2)).left;
        int typeright = ((Symbol) stack.elementAt(top - 2)).right;
        String type = (String) ((Symbol) stack.elementAt(top - 2)).value;

        int bodyleft = ((Symbol) stack.peek()).left;
        int bodyright = ((Symbol) stack.peek()).right;
        Expression body = (Expression) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new let(curr_lineno(), name, type,
                         new no_expr(curr_lineno()), body);

        return parser.getSymbolFactory()
                     .newSymbol("let_list", 12,
                                (Symbol) stack.elementAt(top - 4),
                                (Symbol) stack.peek(), RESULT);
}

    case 56:
      {
        // A binding followed by more bindings. The value on top is the let already built for the
        // remaining bindings, and it becomes this let's body. For binding x with initializer 1,
        // then y without one, and body e, case 55 first makes let(y, no_expr, e) and this case
        // wraps it as let(x, 1, let(y, ...)), so the first binding is outermost.
        int nameleft = ((Symbol) stack.elementAt(top - 6)).left;
        int nameright = ((Symbol) stack.elementAt(top - 6)).right;
        String name = (String) ((Symbol) stack.elementAt(top - 6)).value;

        int typeleft = ((Symbol) stack.elementAt(top - 4)).left;
        int typeright = ((Symbol) stack.elementAt(top - 4)).right;
        String type = (String) ((Symbol) stack.elementAt(top - 4)).value;

        int eleft = ((Symbol) stack.elementAt(top - 2)).left;
        int eright = ((Symbol) stack.elementAt(top - 2)).right;
        Expression e = (Expression) ((Symbol) stack.elementAt(top - 2)).value;

        int llleft = ((Symbol) stack.peek()).left;
        int llright = ((Symbol) stack.peek()).right;
        Expression ll = (Expression) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new let(curr_lineno(), name, type, e, ll);

        return parser.getSymbolFactory()
                     .newSymbol("let_list", 12,
                                (Symbol) stack.elementAt(top - 6),
                                (Symbol) stack.peek(), RESULT);
}

    case 57:
      {
        // As case 56 but without an initializer; the inner let chain on top becomes the body and
        // the initial value is a fresh no_expr.
        int nameleft = ((Symbol) stack.elementAt(top - 4)).left;
        int nameright = ((Symbol) stack.elementAt(top - 4)).right;
        String name = (String) ((Symbol) stack.elementAt(top - 4)).value;

        int typeleft = ((Symbol) stack.elementAt(top - 2)).left;
        int typeright = ((Symbol) stack.elementAt(top - 2)).right;
        String type = (String) ((Symbol) stack.elementAt(top - 2)).value;

        int llleft = ((Symbol) stack.peek()).left;
        int llright = ((Symbol) stack.peek()).right;
        Expression ll = (Expression) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = new let(curr_lineno(), name, type,
                         new no_expr(curr_lineno()), ll);

        return parser.getSymbolFactory()
                     .newSymbol("let_list", 12,
                                (Symbol) stack.elementAt(top - 4),
                                (Symbol) stack.peek(), RESULT);
}

    case 58:
      {
        // Passes the let chain on top through unchanged and widens the span down to top-2.
        int ll1left = ((Symbol) stack.peek()).left;
        int ll1right = ((Symbol) stack.peek()).right;
        Expression ll1 = (Expression) ((Symbol) stack.peek()).value;

        Expression RESULT = null;
        RESULT = ll1;

        return parser.getSymbolFactory()
                     .newSymbol("let_list", 12,
                                (Symbol) stack.elementAt(top - 2),
                                (Symbol) stack.peek(), RESULT);
}

      default:
        // A production number outside 0 to 58 matches no case and surfaces from do_action as a
        // checked Exception.
        throw new Exception("Invalid action number found in internal parse table");
    }

  }
}

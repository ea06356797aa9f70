/* The COOL lexer. JFlex makes CoolLexer.java of it at build time. */
import java_cup.runtime.Symbol;

%%

%class CoolLexer
%cupsym TokenConstants
%cup
%unicode
%xstate STRING, COMMENT

%{
  private String fileName;
  /* The 0-based line reached: only a line break (\n) ends a line. */
  private int line = 0;
  private int commentDepth = 0;
  private final StringBuilder string = new StringBuilder();

  CoolLexer(java.io.Reader in, String fileName) {
    this(in);
    this.fileName = fileName;
  }

  String getFileName() {
    return fileName;
  }

  int getCurrentLine() {
    return line;
  }

  private Symbol token(int id) {
    return new Symbol(id);
  }

  private Symbol token(int id, Object value) {
    return new Symbol(id, value);
  }

  private Symbol error(String message) {
    return new Symbol(TokenConstants.ERROR, message);
  }
%}

%%

<YYINITIAL> {
  \n                          { line++; }
  [ \t\f\r\u000B]+            { }
  "--" [^\n]*                 { }
  "(*"                        { commentDepth = 1; yybegin(COMMENT); }
  "*)"                        { return error("Unmatched *)"); }
  \"                          { string.setLength(0); yybegin(STRING); }

  [cC][lL][aA][sS][sS]                { return token(TokenConstants.CLASS); }
  [eE][lL][sS][eE]                    { return token(TokenConstants.ELSE); }
  [fF][iI]                            { return token(TokenConstants.FI); }
  [iI][fF]                            { return token(TokenConstants.IF); }
  [iI][nN]                            { return token(TokenConstants.IN); }
  [iI][nN][hH][eE][rR][iI][tT][sS]    { return token(TokenConstants.INHERITS); }
  [iI][sS][vV][oO][iI][dD]            { return token(TokenConstants.ISVOID); }
  [lL][eE][tT]                        { return token(TokenConstants.LET); }
  [lL][oO][oO][pP]                    { return token(TokenConstants.LOOP); }
  [pP][oO][oO][lL]                    { return token(TokenConstants.POOL); }
  [tT][hH][eE][nN]                    { return token(TokenConstants.THEN); }
  [wW][hH][iI][lL][eE]                { return token(TokenConstants.WHILE); }
  [cC][aA][sS][eE]                    { return token(TokenConstants.CASE); }
  [eE][sS][aA][cC]                    { return token(TokenConstants.ESAC); }
  [nN][eE][wW]                        { return token(TokenConstants.NEW); }
  [oO][fF]                            { return token(TokenConstants.OF); }
  [nN][oO][tT]                        { return token(TokenConstants.NOT); }
  t[rR][uU][eE]                       { return token(TokenConstants.BOOL_CONST, true); }
  f[aA][lL][sS][eE]                   { return token(TokenConstants.BOOL_CONST, false); }

  [A-Z][A-Za-z0-9_]*          { return token(TokenConstants.TYPEID, yytext()); }
  [a-z][A-Za-z0-9_]*          { return token(TokenConstants.OBJECTID, yytext()); }
  [0-9]+                      { return token(TokenConstants.INT_CONST, yytext()); }

  "<-"                        { return token(TokenConstants.ASSIGN); }
  "=>"                        { return token(TokenConstants.DARROW); }
  "<="                        { return token(TokenConstants.LE); }
  "<"                         { return token(TokenConstants.LT); }
  "="                         { return token(TokenConstants.EQ); }
  "+"                         { return token(TokenConstants.PLUS); }
  "-"                         { return token(TokenConstants.MINUS); }
  "*"                         { return token(TokenConstants.MULT); }
  "/"                         { return token(TokenConstants.DIV); }
  "~"                         { return token(TokenConstants.NEG); }
  "."                         { return token(TokenConstants.DOT); }
  "@"                         { return token(TokenConstants.AT); }
  ","                         { return token(TokenConstants.COMMA); }
  ";"                         { return token(TokenConstants.SEMI); }
  ":"                         { return token(TokenConstants.COLON); }
  "("                         { return token(TokenConstants.LPAREN); }
  ")"                         { return token(TokenConstants.RPAREN); }
  "{"                         { return token(TokenConstants.LBRACE); }
  "}"                         { return token(TokenConstants.RBRACE); }

  [^]                         { return error(yytext()); }
}

<COMMENT> {
  "(*"                        { commentDepth++; }
  "*)"                        { if (--commentDepth == 0) yybegin(YYINITIAL); }
  \n                          { line++; }
  [^]                         { }
  <<EOF>>                     { yybegin(YYINITIAL); return error("EOF in comment"); }
}

<STRING> {
  \"                          { yybegin(YYINITIAL); return token(TokenConstants.STR_CONST, string.toString()); }
  \n                          { yypushback(1); yybegin(YYINITIAL); return error("Unterminated string constant"); }
  [^\"\\\n]+                  { string.append(yytext()); }
  \\[^]                       {
                                char c = yycharat(1);
                                if (c == '\n') line++;
                                string.append(switch (c) {
                                    case 'n' -> '\n';
                                    case 't' -> '\t';
                                    case 'b' -> '\b';
                                    case 'f' -> '\f';
                                    default -> c;
                                });
                              }
  \\                          { }
  <<EOF>>                     { yybegin(YYINITIAL); return error("EOF in string constant"); }
}

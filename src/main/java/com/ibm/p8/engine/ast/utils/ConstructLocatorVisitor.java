package com.ibm.p8.engine.ast.utils;

import com.ibm.p8.engine.ast.AstTerminal_T_ABSTRACT;
import com.ibm.p8.engine.ast.AstTerminal_T_CURLY_CLOSE;
import com.ibm.p8.engine.ast.AstTerminal_T_FINAL;
import com.ibm.p8.engine.ast.AstTerminal_T_INTERFACE;
import com.ibm.p8.engine.ast.AstTerminal_T_PRIVATE;
import com.ibm.p8.engine.ast.AstTerminal_T_PROTECTED;
import com.ibm.p8.engine.ast.AstTerminal_T_PUBLIC;
import com.ibm.p8.engine.ast.AstTerminal_T_SEMICOLON;
import com.ibm.p8.engine.ast.AstTerminal_T_STATIC;
import com.ibm.p8.engine.ast.AstTerminal_T_STRING;
import com.ibm.p8.engine.ast.AstTerminal_T_VAR;
import com.ibm.p8.engine.ast.AstTerminal_T_VARIABLE;
import com.ibm.p8.engine.ast.AstVisitor;
import com.ibm.p8.engine.ast.Astclass_constant_declaration_element;
import com.ibm.p8.engine.ast.Astclass_statement_ClassVariableDeclaration;
import com.ibm.p8.engine.ast.Astclass_statement_FunctionDeclaration;
import com.ibm.p8.engine.ast.Astclass_variable_declaration_element;
import com.ibm.p8.engine.ast.Astextends_from;
import com.ibm.p8.engine.ast.Astimplements_list;
import com.ibm.p8.engine.ast.Astinterface_extends_list;
import com.ibm.p8.engine.ast.Astinterface_list;
import com.ibm.p8.engine.ast.Astmethod_body;
import com.ibm.p8.engine.ast.Astnon_empty_member_modifiers;
import com.ibm.p8.engine.ast.Astnon_empty_parameter_list;
import com.ibm.p8.engine.ast.Astparameter_list;
import com.ibm.p8.engine.ast.Aststatic_var;
import com.ibm.p8.engine.ast.Aststatic_var_list;
import com.ibm.p8.engine.ast.Astunticked_class_declaration_statement;
import com.ibm.p8.engine.ast.Astunticked_function_declaration_statement;
import com.ibm.p8.engine.ast.Astunticked_statement_StaticVariableDeclaration;
import com.ibm.p8.engine.ast.InvocableDeclarationNode;
import com.ibm.p8.engine.core.CodeValueResolver;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.StaticVariableScope;
import com.ibm.p8.engine.core.UserSpaceInvocable;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPClassMember;
import com.ibm.p8.engine.core.object.PHPMethod;
import com.ibm.p8.engine.core.object.PHPProperty;
import com.ibm.p8.engine.core.object.Visibility;
import com.ibm.p8.engine.parser.core.Token;
import com.ibm.p8.engine.parser.gencode.CodeNode;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Collects the functions, classes and static declarations of one script node in a single pre-order
 * walk. Pre-order means a declaration node is visited before its modifier keywords, names and
 * closing tokens, so the active class, method and property fields act as a small state machine.
 * Each one is opened by its declaration node and closed by its closing brace or semicolon.
 */
public class ConstructLocatorVisitor extends PreOrderVisitor implements
        AstVisitor {

    // logger
    private final static Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Interpreter);

    private RuntimeInterpreter runtime;

    /**
     * Classes and functions are kept in the order they are found; the getters return these same
     * lists.
     */
    private ArrayList<PHPClass> classes = new ArrayList<PHPClass>();
    private ArrayList<Invocable> functions = new ArrayList<Invocable>();

    /**
     * At most one class is open at a time. It is set only for classes directly under the scope
     * node and cleared at that class's own closing brace.
     */
    private PHPClass activeClass;
    /**
     * Open from a property declaration node until its semicolon. Modifier keywords visited in
     * between are applied to it.
     */
    private PHPProperty activeProperty;
    /**
     * Open from a method declaration until its body's closing brace, or until its semicolon when
     * it has no body.
     */
    private PHPMethod activeMethod;

    // stores the global statics
    private Map<String, PHPValue> globalStaticVariables = new LinkedHashMap<String, PHPValue>();

    // stores the local statics (per invocable)
    private Map<Invocable, Map<String, PHPValue>> localStaticVariables = new HashMap<Invocable, Map<String, PHPValue>>();

    // the root script node to search for constructs
    private Ast scopeNode;


    /**
     * Standard constructor
     */
    public ConstructLocatorVisitor(RuntimeInterpreter inruntime, Ast inscopenode) {
        this.runtime = inruntime;
        this.scopeNode = inscopenode;
    }


    /**
     * Returns all functions found while visiting the AST
     * 
     * @return
     */
    public ArrayList<Invocable> getFunctions() {
        return functions;
    }


    /**
     * Returns all classes found while visiting the AST
     * 
     * @return
     */
    public ArrayList<PHPClass> getClasses() {
        return classes;
    }


    /*
     * (non-Javadoc)
     * @see com.ibm.p8.engine.ast.utils.PreOrderVisitor#preVisit(com.ibm.p8.engine.parser.
     * model.Ast)
     */
    @Override
    protected void preVisit(Ast ast) {
    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.utils.PreOrderVisitor#postVisit(com.ibm.p8.engine.parser.model
     * .Ast)
     */
    @Override
    protected void postVisit(Ast ast) {
    }


    /**
     * Validates the parameter list of the magic function __autoload. Other functions are
     * not checked. If the parameter list is invalid, an error is raised.
     * 
     * @param ast
     *            - the node to validate
     */
    private void validateMagicFunction(Astunticked_function_declaration_statement ast) {

        // the only function we need to check currently is __autoload
        if (ast.getFunctionName().equals("__autoload") == false) {
            // Only this exact, case-sensitive name is checked; every other function passes
            // unchanged.
            return;
        }

        // 1537 - invalid parameter list for __autoload
        Ast list = ast.getChild(4);
        // Child 4 holds the parameter list. The error is raised only when that child is one of
        // these two list node types.
        if (list instanceof Astnon_empty_parameter_list
                || list instanceof Astparameter_list) {
            if (LOGGER.isLoggable(P8Level.SEVERE)) {
                LOGGER.log(P8Level.SEVERE, "1537");
            }
            // The error is reported at the file and line of child 2's token.
            Token t = ast.getChild(2).getToken();
            runtime.raisePreExecError(1,
                    "Parser.autoload", null, t.getScanner()
                            .fileName, t.getLine());
        }

    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.AstVisitor#visitAstunticked_function_declaration_statement
     * (com.ibm.p8.engine.ast.Astunticked_function_declaration_statement)
     */
    @Override
    public void visitAstunticked_function_declaration_statement(
            Astunticked_function_declaration_statement ast) {

        // return if this statement is not a direct descendent
        if (scopeNode != ast.getParent()) {
            // Functions nested in blocks, other functions or class bodies have a different parent
            // and are not collected.
            return;
        }

        // capture invocable from AST
        validateMagicFunction(ast);
        UserSpaceInvocable function = ast.getUserSpaceInvocable();
        functions.add(function);

    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.AstVisitor#visitAstunticked_class_declaration_statement
     * (com.ibm.p8.engine.ast.Astunticked_class_declaration_statement)
     */
    @Override
    public void visitAstunticked_class_declaration_statement(
            Astunticked_class_declaration_statement ast) {

        // Error 64 is raised if a class is declared inside another class definition
        if (activeClass != null) {
            // This check runs before the scope check, so a class declaration met while another
            // class is open is reported at any depth.
            runtime.raisePreExecError(64,
                    "Class.NestedDeclaration", null,
                    ast.getFileName(), ast.getLineNumber());
        }

        // if the parent node of this class is the root script node
        if (scopeNode == ast.getParent()) {

            // get the user space class from AST
            assert (activeClass == null);
            // A class is created only for declarations that are direct children of the scope node.
            // Its members are filled in by the visits that follow, until its closing brace.
            String name = ast.getClassName();
            activeClass = PHPClass.createUserspaceClass(name, ast);

            // Set the doc comment on the class, if provided
            String docComment = ast.getDocCommentString();
            if (docComment != null) {
                activeClass.setDocComment(PHPValue.createString(docComment));
            }

            // add to the collection of classes
            classes.add(activeClass);
        }

    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.AstVisitor#visitAstTerminal_T_CURLY_CLOSE(com.ibm.p8.engine
     * .ast.AstTerminal_T_CURLY_CLOSE)
     */
    @Override
    public void visitAstTerminal_T_CURLY_CLOSE(AstTerminal_T_CURLY_CLOSE ast) {

        // get the parent node - this tells us what type of node we are looking at
        Ast parentNode = ast.getParent();

        // if the parent is a method body
        if (parentNode instanceof Astmethod_body) {
            // Closing braces of plain function bodies are ignored. Inside a class, the method is
            // added only here, after its whole body has been walked.
            if (activeClass != null) {
                // end of a method body for a user space class
                assert (activeMethod != null);
                activeClass.addMethod(runtime, activeMethod);
                activeMethod = null;
            }
        } else if (parentNode.getParent() == scopeNode
                && parentNode instanceof Astunticked_class_declaration_statement) {
            // end of a class as this is a direct descendent of the root script node
            assert (activeClass != null);
            activeClass = null;
        }

    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.AstVisitor#visitAstclass_statement_FunctionDeclaration(
     * com.ibm.p8.engine.ast.Astclass_statement_FunctionDeclaration)
     */
    @Override
    public void visitAstclass_statement_FunctionDeclaration(
            Astclass_statement_FunctionDeclaration ast) {

        // only if we are inside a class
        if (activeClass != null) {
            // start of a method for a user space class
            assert (activeMethod == null);
            // The method takes its name from the invocable, and the invocable records which class
            // declares it.
            UserSpaceInvocable methodBody = ast.getUserSpaceInvocable();
            methodBody.setDeclaringClassName(activeClass.getName());

            // create a new method for the user space class
            activeMethod = new PHPMethod();
            activeMethod.setName(methodBody.getFunctionName());
            activeMethod.setMethodBody(methodBody);
        }
    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.AstVisitor#visitAstclass_statement_ClassVariableDeclaration
     * (com.ibm.p8.engine.ast.Astclass_statement_ClassVariableDeclaration)
     */
    @Override
    public void visitAstclass_statement_ClassVariableDeclaration(
            Astclass_statement_ClassVariableDeclaration ast) {

        // only if we are inside a class
        if (activeClass != null) {
            // start of a user space class property
            assert (activeProperty == null);

            // trying to declare a class variable inside an interface is an error
            if (activeClass.getType() == PHPClass.PHPClassType.INTERFACE) {
                // 64 - Interfaces may not include member variables
                runtime.raisePreExecError(64,
                        "Class.InterfaceMemberVariable", null,
                        ast.getFileName(), ast.getLineNumber());
            }
            // construct a new property
            activeProperty = new PHPProperty();

            // set the line and file details for this property
            activeProperty.setLineNumber(ast.getLineNumber());
            // This property serves as a template. It collects the modifiers and doc comment, and
            // each declared variable is copied from it.
            activeProperty.setFileName(ast.getFileName());

            // Set the doc comment on the class var
            String docComment = ast.getDocCommentString();
            if (docComment != null) {
                activeProperty.setDocComment(PHPValue.createString(docComment));
            }
        }
    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.AstVisitor#visitAstclass_variable_declaration_element(com
     * .ibm.p8.engine.ast.Astclass_variable_declaration_element)
     */
    @Override
    public void visitAstclass_variable_declaration_element(
            Astclass_variable_declaration_element ast) {

        // If we are inside a user space class, add it as a new a property
        // we are only interested in props, not local variables
        if (activeClass != null) {
            assert (activeProperty != null);

            // For multi-variable declarations - clone and append as another property.
            PHPProperty newProperty = new PHPProperty(activeProperty);

            /*
             * Note - Setting the doc comment explicitly to false here should it have
             * previously been set, so only the first property declared keeps the doc comment
             */
            activeProperty.setDocComment(PHPValue.createBool(false));

            AstTerminal_T_VARIABLE nameNode = (AstTerminal_T_VARIABLE) ast
                    .getChild(0);
            newProperty.setName(nameNode.getVariableName());
            CodeNode code;
            // Child count decides the layout. "$a" has 1 child, the name; "$a = 5" has 3: the
            // name, "=" and the value.
            switch (ast.getNumChildren()) {
                case 1: // no default value
                    newProperty.setDefaultValue(PHPValue.createNull());
                    break;
                case 3:
                    Ast defaultValueNode = ast.getChild(2);
                    GeneratorContext generator = new GeneratorContext(runtime,
                            new ArrayList<>());
                    code = generator.generate(defaultValueNode);
                    if (defaultValueNode.requiresDelayedEvaluation()) {
                        // Defaults that need delayed evaluation are stored as generated code
                        // rather than run now.
                        newProperty.setDefaultValue(runtime, code);
                    } else {
                        // evaluate default value node at creation time
                        int stackSize = runtime.getStack().size();
                        // The generated code must push exactly one value. Popping it returns the
                        // stack to the size it had before.
                        code.execute(runtime);
                        assert (runtime.getStack().size() == stackSize + 1);
                        newProperty.setDefaultValue(runtime.getStack().pop());
                    }
                    break;
                default:
                    assert (false);
                    break;
            }

            // Each element is added separately, so "public $a, $b;" adds two properties with the
            // same modifiers.
            activeClass.addProperty(runtime, newProperty);
        }

    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.AstVisitor#visitAstTerminal_T_SEMICOLON(com.ibm.p8.engine.
     * ast.AstTerminal_T_SEMICOLON)
     */
    @Override
    public void visitAstTerminal_T_SEMICOLON(AstTerminal_T_SEMICOLON ast) {

        // get the parent node - this tells us what kind of semicolon we
        // are looking at
        Ast parent = ast.getParent();

        if (parent instanceof Astclass_statement_ClassVariableDeclaration) {
            if (activeClass != null) {
                // end of a variable declaration for a user space class
                assert (activeProperty != null);
                // The template is discarded at the end of the declaration, so the next declaration
                // starts fresh.
                activeProperty = null;
            }
        } else if (parent instanceof Astclass_statement_FunctionDeclaration
                && activeClass != null) {
            // end of a method declaration without a body
            assert (activeMethod != null);
            // A semicolon directly under a method declaration means it has no body. The method is
            // flagged and added here instead of at a closing brace.
            activeMethod.setDeclarationOnly(true);
            activeClass.addMethod(runtime, activeMethod);
            activeMethod = null;
        }

    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.AstVisitor#visitAstTerminal_T_STRING(com.ibm.p8.engine.
     * ast.AstTerminal_T_STRING)
     */
    @Override
    public void visitAstTerminal_T_STRING(AstTerminal_T_STRING ast) {

        // only if we are inside a class
        if (activeClass != null) {

            // get the parent node - this tells us what kind of string we
            // are looking at
            Ast parent = ast.getParent();

            // Currently only interface names are required
            if (parent instanceof Astimplements_list
                    || parent instanceof Astinterface_extends_list
                    || parent instanceof Astinterface_list) {

                // Should only encounter these before
                // any properties or methods are added to the class
                assert (activeMethod == null && activeProperty == null);

                // The name is kept as written; "self" and "parent" are rejected in any letter
                // case.
                String interfaceName = ast.getToken().toString();

                // check for magic names
                if (interfaceName.equalsIgnoreCase("self")
                        || interfaceName.equalsIgnoreCase("parent")) {
                    // 'self' and 'parent' are not valid class names
                    runtime.raisePreExecError(64,
                            "Class.InvalidInterfaceName",
                            new Object[] { interfaceName }, ast.getFileName(),
                            ast.getLineNumber());
                }
                activeClass.addInterface(interfaceName);
            }
        }

    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.AstVisitor#visitAstTerminal_T_STATIC(com.ibm.p8.engine.ast
     * .AstTerminal_T_STATIC)
     */
    @Override
    public void visitAstTerminal_T_STATIC(AstTerminal_T_STATIC ast) {

        // only if we are inside a user space class
        if (activeClass != null) {

            // get the parent node - this tells us what kind of static
            // we are looking at
            Ast parent = ast.getParent();
            // Modifiers may sit inside nested modifier-list nodes, so the walk climbs to the
            // declaration that owns them. Other uses of "static" have other parents and are
            // ignored here.
            while (parent instanceof Astnon_empty_member_modifiers) {
                parent = parent.getParent();
            }

            if (parent instanceof Astclass_statement_ClassVariableDeclaration) {
                assert activeProperty != null;
                activeProperty.setStatic(true);
            } else if (parent instanceof Astclass_statement_FunctionDeclaration) {
                assert (activeMethod != null);
                activeMethod.setStatic(true);
            }
        }

    }


    @Override
    public void visitAstTerminal_T_VAR(AstTerminal_T_VAR ast) {
        AstTerminal_T_VAR(ast);
    }


    public void AstTerminal_T_VAR(AstTerminal_T_VAR ast) {
        // only if we are inside a class
        if (activeClass != null) {
            // visibility is always public for var
            assert (activeProperty != null);

            // this will check for multiple access modifiers
            setMemberVisibility(ast, Visibility.PUBLIC);
        }

    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.AstVisitor#visitAstTerminal_T_PUBLIC(com.ibm.p8.engine.ast
     * .AstTerminal_T_PUBLIC)
     */
    @Override
    public void visitAstTerminal_T_PUBLIC(AstTerminal_T_PUBLIC ast) {

        // only if we are inside a class
        if (activeClass != null) {
            // this will check for multiple access modifiers
            setMemberVisibility(ast, Visibility.PUBLIC);
        }

    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.AstVisitor#visitAstTerminal_T_PROTECTED(com.ibm.p8.engine.
     * ast.AstTerminal_T_PROTECTED)
     */
    @Override
    public void visitAstTerminal_T_PROTECTED(AstTerminal_T_PROTECTED ast) {

        // only if we are inside a class
        if (activeClass != null) {
            // this will check for multiple access modifiers
            setMemberVisibility(ast, Visibility.PROTECTED);
        }

    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.AstVisitor#visitAstTerminal_T_PRIVATE(com.ibm.p8.engine.ast
     * .AstTerminal_T_PRIVATE)
     */
    @Override
    public void visitAstTerminal_T_PRIVATE(AstTerminal_T_PRIVATE ast) {

        // only if we are inside a class
        if (activeClass != null) {
            // this will check for multiple access modifiers
            setMemberVisibility(ast, Visibility.PRIVATE);
        }

    }


    /**
     * Sets the member visibility for all members
     */
    private void setMemberVisibility(Ast ast, Visibility visibilityToSet) {

        // Only one of the two is open at a time, and a property is checked first. A visibility
        // keyword with no member open breaks this assertion.
        assert (activeProperty != null || activeMethod != null);
        PHPClassMember memberToSet = activeProperty == null ? activeMethod
                : activeProperty;
        Visibility currentVisibility = memberToSet.getVisibility();

        // if a visibility was already set to something other than this value
        if (currentVisibility != null && currentVisibility != visibilityToSet) {
            runtime.raisePreExecError(64,
                    "Class.MultipleAccessModifiers", null,
                    ast.getFileName(), ast.getLineNumber());
        }

        // set visibility against property or method
        memberToSet.setVisibility(visibilityToSet);

    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.AstVisitor#visitAstclass_constant_declaration_element(com
     * .ibm.p8.engine.ast.Astclass_constant_declaration_element)
     */
    @Override
    public void visitAstclass_constant_declaration_element(
            Astclass_constant_declaration_element ast) {

        // If we are inside a user space class, add it as a new class constant
        if (activeClass != null) {

            // Child layout: 0 is the name, 1 is "=", and 2 is the value, as in "const A = 1".
            assert (ast.getChild(0) instanceof AstTerminal_T_STRING);
            String constantName = ast.getChild(0).getToken().toString();
            Ast constantNode = ast.getChild(2);

            // arrays are not supported for class constants
            if (constantNode.isStaticArrayDeclaration()) {

                runtime.raisePreExecError(64,
                        "Class.ArrayAsConstant", null,
                        constantNode.getFileName(), constantNode.getLineNumber());
                // After this error the constant is not added to the class.
                return;
            }
            PHPProperty constantProp = new PHPProperty();
            // Class constants are always public and flagged as constants.
            constantProp.setVisibility(Visibility.PUBLIC);
            constantProp.setConstant(true);
            constantProp.setName(constantName);

            // set the line and file details for this property
            constantProp.setLineNumber(ast.getLineNumber());
            constantProp.setFileName(ast.getFileName());

            GeneratorContext generator = new GeneratorContext(runtime,
                    new ArrayList<>());
            CodeNode code;
            code = generator.generate(constantNode);
            if (constantNode.requiresDelayedEvaluation()) {
                // Values needing delayed evaluation keep their code; all others are evaluated once
                // here.
                constantProp.setDefaultValue(runtime, code);
            } else {
                int stackSize = runtime.getStack().size();
                code.execute(runtime);
                // Exactly one value must be pushed; popping it restores the stack.
                assert (runtime.getStack().size() == stackSize + 1);
                constantProp.setDefaultValue(runtime.getStack().pop());
            }

            activeClass.addConstant(runtime, constantProp);
        }
    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.AstVisitor#visitAstextends_from(com.ibm.p8.engine.ast.
     * Astextends_from)
     */
    @Override
    public void visitAstextends_from(Astextends_from ast) {

        // if we are inside a user space class definition
        if (activeClass != null) {

            // The second child (index = 1) of an Astextends_from
            // node represents the class from which to extend.
            // If the class is not set to extend another, the node has no children.
            if (ast.getNumChildren() == 0) {
                return;
            }
            // Index 0 is the keyword and index 1 the parent class name.
            assert (ast.getChild(1) instanceof AstTerminal_T_STRING);
            String superClassName = ast.getChild(1).getToken().toString();

            // check for magic names
            if (superClassName.equalsIgnoreCase("self")
                    || superClassName.equalsIgnoreCase("parent")) {
                // 'self' and 'parent' are not valid class names
                runtime.raisePreExecError(64,
                        "Class.InvalidName",
                        new Object[] { superClassName }, ast.getFileName(),
                        ast.getLineNumber());
            }
            // report the given name against the active class
            activeClass.setSuperClassName(superClassName);

        }

    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.AstVisitor#visitAstTerminal_T_FINAL(com.ibm.p8.engine.ast
     * .AstTerminal_T_FINAL)
     */
    @Override
    public void visitAstTerminal_T_FINAL(AstTerminal_T_FINAL ast) {

        // only if we are inside a class
        if (activeClass != null) {

            // if a final variable has been specified for a property
            if (activeProperty != null) {

                assert (activeMethod == null);

                // Final on a property is recorded without further checks.
                activeProperty.setFinal(true);

            } else if (activeMethod != null) {

                // a method may not be both abstract and final
                assert (activeProperty == null);
                // The abstract and final conflict is checked in both keyword visitors, because
                // either keyword may come first.
                if (activeMethod.isAbstract()) {
                    runtime.raisePreExecError(64,
                            "Class.AbstractFinal", null,
                            ast.getFileName(), ast.getLineNumber());

                }

                // report the final modifier on the method
                activeMethod.setFinal(true);
            } else {
                // report the final modifier on the class
                activeClass.setFinal(true);
            }
        }

    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.AstVisitor#visitAstTerminal_T_ABSTRACT(com.ibm.p8.engine.
     * ast.AstTerminal_T_ABSTRACT)
     */
    @Override
    public void visitAstTerminal_T_ABSTRACT(AstTerminal_T_ABSTRACT ast) {

        // only if we are inside a class
        if (activeClass != null) {

            if (activeProperty != null) {

                assert (activeMethod == null);

                // the abstract modifier is not allowed on a property
                runtime.raisePreExecError(64,
                        "Class.AbstractProperty", null,
                        ast.getFileName(), ast.getLineNumber());

            } else if (activeMethod != null) {

                // a method may not be both abstract and final
                assert (activeProperty == null);
                // Mirrors the final check, so "final abstract" and "abstract final" are both
                // reported.
                if (activeMethod.isFinal()) {
                    runtime.raisePreExecError(64,
                            "Class.AbstractFinal", null,
                            ast.getFileName(), ast.getLineNumber());

                }
                // an abstract method must not be in an interface which
                // has already been set by the visitAstTerminal_T_INTERFACE
                // visitor method
                if (activeClass.getType() == PHPClass.PHPClassType.INTERFACE) {
                    Object[] inserts = new Object[1];
                    inserts[0] = activeClass.getName() + "::" + activeMethod.getName();
                    // 64 - Access type for interface method must be omitted
                    runtime.raisePreExecError(64,
                            "Class.InterfaceAccess", inserts,
                            ast.getFileName(), ast.getLineNumber());
                }

                // report the abstract modifier on the method
                activeMethod.setAbstract(true);
            } else {
                // report the abstract modifier on the class
                activeClass.setType(PHPClass.PHPClassType.ABSTRACT);
            }
        }

    }


    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.ast.AstVisitor#visitAstTerminal_T_INTERFACE(com.ibm.p8.engine
     * .ast.AstTerminal_T_INTERFACE)
     */
    @Override
    public void visitAstTerminal_T_INTERFACE(AstTerminal_T_INTERFACE ast) {

        // only if we are inside a class
        if (activeClass != null) {

            // the interface keyword is expected before any method or variable
            // has been declared
            assert (activeMethod == null && activeProperty == null);

            // mark the class as an interface
            activeClass.setType(PHPClass.PHPClassType.INTERFACE);
        }

    }


    /*
     * (non-Javadoc)
     * @see com.ibm.p8.engine.ast.AstVisitor#
     * visitAstunticked_statement_StaticVariableDeclaration
     * (com.ibm.p8.engine.ast.Astunticked_statement_StaticVariableDeclaration)
     */
    @Override
    public void visitAstunticked_statement_StaticVariableDeclaration(
            Astunticked_statement_StaticVariableDeclaration ast) {
        // If the scope node has a parent, we are not at global scope, so just return.
        // Otherwise, iterate over the local ast looking for variable ids, and add them to
        // the correct static variable map
        final int TREE = 1;
        final int EXPECTED_CHILDREN = 3;

        // Three children, with the declared variable or variables at index 1.
        assert (ast.getNumChildren() == EXPECTED_CHILDREN);
        assert (ast.getChild(TREE) instanceof AstTerminal_T_VARIABLE
                || ast.getChild(TREE) instanceof Aststatic_var || ast.getChild(TREE) instanceof Aststatic_var_list);

        // static declarations are only collected when the scope node is the root
        if (scopeNode.getParent() != null) {
            return;
        }

        // Find the scope to make the static changes in. Walk up the AST till we hit an
        // invocable declaration node. There might not be one (if we are outside of a
        // function declaration)

        Ast ancestor = ast.getParent();
        StaticVariableScope scope = null;
        // The walk stops before the root itself. With no invocable declaration on the way, scope
        // stays null and the statics are global.
        while (ancestor.getParent() != null) {
            if (ancestor instanceof InvocableDeclarationNode) {
                scope = ((InvocableDeclarationNode) ancestor).getUserSpaceInvocable();
                break;
            }
            ancestor = ancestor.getParent();
        }

        // A new visitor per declaration keeps its initial value from carrying over to the next
        // declaration.
        StaticDeclarationVisitor v = new StaticDeclarationVisitor(runtime, scope);
        Ast staticTree = ast.getChild(TREE);
        v.visit(staticTree);

    }


    /**
     * Non-static inner class, so it writes straight into the outer visitor's static maps.
     */
    class StaticDeclarationVisitor extends PreOrderVisitor {
        private RuntimeInterpreter runtime;
        private StaticVariableScope scope;
        /**
         * Set by visitAststatic_var, which pre-order visits before its child variable, and then
         * read by that variable's visit.
         */
        private PHPValue initialValue;


        public StaticDeclarationVisitor(RuntimeInterpreter inRuntime,
                StaticVariableScope inScope) {
            runtime = inRuntime;
            scope = inScope;

        }


        @Override
        protected void postVisit(Ast ast) {
        }


        @Override
        protected void preVisit(Ast ast) {
        }


        @Override
        public void visitAstTerminal_T_VARIABLE(AstTerminal_T_VARIABLE node) {
            String varName = node.getVariableName();
            if (scope != null) {
                assert (scope instanceof Invocable);
                // scope could be either function or method
                Map<String, PHPValue> mapForScope = localStaticVariables.get(scope);

                // Each invocable gets its map on its first static. Insertion order is kept, and
                // redeclaring a name replaces its value without moving it.
                if (mapForScope == null) {
                    mapForScope = new LinkedHashMap<String, PHPValue>();
                    localStaticVariables.put((Invocable) scope, mapForScope);
                }
                mapForScope.put(varName, initialValue);

                if (LOGGER.isLoggable(P8Level.DEBUG)) {
                    String scopeName = "function "
                            + ((Invocable) scope).getFunctionName() + "()";
                    Object[] inserts = new Object[] { varName, scopeName,
                            initialValue.getType().name() };
                    LOGGER.log(P8Level.DEBUG, "3102", inserts);
                }
            } else {
                // Same rules as the local maps: declaration order is kept and a repeated name
                // overwrites.
                globalStaticVariables.put(varName, initialValue);

                if (LOGGER.isLoggable(P8Level.DEBUG)) {
                    Object[] inserts = new Object[] { varName,
                            initialValue.getType().name() };
                    LOGGER.log(P8Level.DEBUG, "3110", inserts);
                }
            }

        }


        @Override
        public void visitAststatic_var(Aststatic_var node) {
            assert (node.getChild(Aststatic_var.getLHS()) instanceof AstTerminal_T_VARIABLE);
            CodeNode valueCode;

            if (node.hasInitialValue()) {
                GeneratorContext generator = new GeneratorContext(runtime,
                        new ArrayList<>());
                Ast defaultValueNode = node.getChild(Aststatic_var.getRHS());
                valueCode = generator.generate(defaultValueNode);
                if (defaultValueNode.requiresDelayedEvaluation()) {
                    // Delayed values are wrapped unresolved, with the code kept for a later
                    // resolution.
                    CodeValueResolver callback = new CodeValueResolver(valueCode);
                    initialValue = PHPValue.createUnresolved(callback);
                } else {
                    // Exactly one value must be pushed; popping it restores the stack.
                    PHPStack stack = runtime.getStack();
                    int stackSize = stack.size();
                    valueCode.execute(runtime);
                    assert (stack.size() == stackSize + 1);
                    initialValue = stack.pop();
                }

            } else {
                // A static without an initializer starts as null.
                initialValue = PHPValue.createNull();
            }
        }
    };


    /**
     * Returns the live map, in declaration order.
     */
    public Map<String, PHPValue> getGlobalStaticVariables() {
        return globalStaticVariables;
    }


    /**
     * Keyed by invocable; each inner map keeps declaration order.
     */
    public Map<Invocable, Map<String, PHPValue>> getLocalStaticVariables() {
        return localStaticVariables;
    }
}

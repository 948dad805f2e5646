/*
 * Base for annotation processors that take the Types, Filer, Elements and Messager helpers through
 * the constructor and keep them for subclasses. Subclasses implement process and can call
 * writeRegistry to generate a class whose CLASSES array holds the qualified names of the marked
 * types.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;

public abstract class ProcessorBase {
    Filer filer;
    Elements elements;
    Types types;
    Messager messager;

    public ProcessorBase(Types types, Filer filer, Elements elements, Messager messager) {
        this.types = types;
        this.filer = filer;
        this.elements = elements;
        this.messager = messager;
    }

    public abstract boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment);

    /**
     * Writes {@code com.xm.ark.processor.generated.<name>} listing the marked classes by name.
     */
    protected boolean writeRegistry(String name, Set<? extends Element> marked) {
        // An empty set returns false and writes no file.
        if (marked.isEmpty()) {
            return false;
        }
        StringBuilder source = new StringBuilder("package com.xm.ark.processor.generated;\n\npublic final class ")
                .append(name).append(" {\n    public static final String[] CLASSES = {\n");
        // Each element is cast to TypeElement, so a marked method or field throws
        // ClassCastException; for name Foo and type a.B the output declares Foo with CLASSES =
        // {"a.B",}, where the trailing comma is legal Java.
        for (Element element : marked) {
            source.append("        \"").append(((TypeElement) element).getQualifiedName()).append("\",\n");
        }
        source.append("    };\n}\n");
        // Filer rejects a second file with the same name in one compilation with a FilerException,
        // an IOException that lands in the catch.
        try (Writer writer = filer.createSourceFile("com.xm.ark.processor.generated." + name).openWriter()) {
            writer.write(source.toString());
            return true;
        } catch (IOException e) {
            // An ERROR diagnostic fails the compilation, and the method returns false.
            messager.printMessage(Diagnostic.Kind.ERROR, e.toString());
            return false;
        }
    }
}

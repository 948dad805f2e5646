/*
 * An annotation-processing step. In each round, all elements marked AutoComponentAdLoader go to
 * the inherited writeRegistry under the name AutoComponentAdLoaderRegistry, and its result becomes
 * the round's return value. The tools given to the constructor are handed straight to
 * ProcessorBase.
 */
package unnamed;

import com.xm.ark.processor.annotation.AutoComponentAdLoader;

import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

/**
 * Writes the registry of the classes marked {@link AutoComponentAdLoader}.
 */
class ComponentAdLoaderGenerator extends ProcessorBase {

    ComponentAdLoaderGenerator(Types types, Filer filer, Elements elements, Messager messager) {
        super(types, filer, elements, messager);
    }

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        return writeRegistry("AutoComponentAdLoaderRegistry", roundEnvironment.getElementsAnnotatedWith(AutoComponentAdLoader.class));
    }
}

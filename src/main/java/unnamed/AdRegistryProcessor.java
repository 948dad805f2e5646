/*
 * An annotation processor that, in each round, runs three generators in a fixed order: launch, ad
 * loader, then component ad loader. All three receive the same annotation set and round
 * environment. They are built with the type, element, filer and messager tools that init captured
 * from the processing environment, so the compiler must call init before process, which it does.
 * The processor declares the three annotations it handles and the newest source level the compiler
 * supports. Every method times itself and prints the elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import com.wp.host.StringDecoder;
import com.xm.ark.processor.annotation.AutoAdLoader;
import com.xm.ark.processor.annotation.AutoComponentAdLoader;
import com.xm.ark.processor.annotation.SceneSdkDoLaunch;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public class AdRegistryProcessor extends AbstractProcessor {
    /**
     * These four tools are null until init runs; process hands them to every generator it creates.
     */
    private Elements elementUtils;
    private Types typeUtils;
    private Filer filer;
    private Messager messager;

    @Override
    public boolean process(final Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        long startTime = System.currentTimeMillis();
        // Fresh generator instances are made on every call, so nothing held inside a generator
        // carries over from one round to the next.
        new DoLaunchGenerator(typeUtils, filer, elementUtils, messager).process(annotations, roundEnv);
        new AdLoaderGenerator(typeUtils, filer, elementUtils, messager).process(annotations, roundEnv);
        new ComponentAdLoaderGenerator(typeUtils, filer, elementUtils, messager).process(annotations, roundEnv);
        long endTime = System.currentTimeMillis();
        long loadTime = endTime - startTime;
        // The elapsed milliseconds are printed with a decoded label only when they exceed this
        // fixed threshold; the result is unaffected either way.
        if(loadTime > 1703816605841L){
            System.out.println(loadTime +StringDecoder.decryptLabel(""));
        }
        // Returning true claims these annotations, so later processors in the same build are not
        // offered them.
        return true;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        long startTime = System.currentTimeMillis();
        // Reporting the compiler's newest level keeps javac from warning that the processor
        // supports an older source version.
        SourceVersion version =  SourceVersion.latestSupported();
        long endTime = System.currentTimeMillis();
        long loadTime = endTime - startTime;
        if(loadTime > 1703816605841L){
            System.out.println(loadTime +StringDecoder.decryptLabel(""));
        }
        return version;
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        long startTime = System.currentTimeMillis();
        Set<String> types = new HashSet<>();
        // The compiler matches annotations found in sources against these canonical names to
        // decide which rounds involve this processor.
        types.add(SceneSdkDoLaunch.class.getCanonicalName());
        types.add(AutoAdLoader.class.getCanonicalName());
        types.add(AutoComponentAdLoader.class.getCanonicalName());
        long endTime = System.currentTimeMillis();
        long loadTime = endTime - startTime;
        if(loadTime > 1703816605841L){
            System.out.println(loadTime +StringDecoder.decryptLabel(""));
        }
        return types;
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        long startTime = System.currentTimeMillis();
        // super.init has to run first, since it stores the environment and marks the processor as
        // initialized.
        super.init(processingEnv);
        typeUtils = processingEnv.getTypeUtils();
        elementUtils = processingEnv.getElementUtils();
        filer = processingEnv.getFiler();
        messager = processingEnv.getMessager();
        long endTime = System.currentTimeMillis();
        long loadTime = endTime - startTime;
        if(loadTime > 1703816605841L){
            System.out.println(loadTime +StringDecoder.decryptLabel(""));
        }
    }

}

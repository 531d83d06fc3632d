/*
 * JUnit suite that runs only the non-abstract public member classes nested in the annotated class,
 * filtering them before passing them to Suite.
 */
package app.junit;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.runners.Suite;
import org.junit.runners.model.RunnerBuilder;

public class ConcreteClassSuite extends Suite {

    /**
     * Keeps input order and yields an empty array when every candidate is abstract; interfaces
     * carry the abstract modifier, so they are dropped too.
     */
    private static Class<?>[] concreteClasses(Class<?>[] candidates) {
        List<Class<?>> candidateList = new ArrayList<>(candidates.length);
        for (Class<?> candidate : candidates) {
            if (!Modifier.isAbstract(candidate.getModifiers())) {
                candidateList.add(candidate);
            }
        }
        Class<?>[] returnValue = new Class<?>[candidateList.size()];
        return candidateList.toArray(returnValue);
    }

    public ConcreteClassSuite(final Class<?> clazz, final RunnerBuilder builder)
            throws Throwable {
        super(builder, clazz, concreteClasses(clazz.getClasses()));
    }
}

package com.velvetro.common;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.velvetro.app.VelvetroApplication;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.FieldSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Утилитный класс, с методами общими для аспектов:
 * <li>поиск аннотаций (по лавной аннотации или по полю/методу помеченным аннотацией, а у класса)
 * <li>контекст для current joinpoint (Note: только для Activity или Fragment, иначе - возврат VelvetroApplication.getInstanceAlt())
 */
public class AspectsUtils {

    private static final String TAG = AspectsUtils.class.getSimpleName();

    /**
     * Runs an around closure (the advised code) with args. What it throws passes on unchanged,
     * checked exceptions included, as in the woven code.
     */
    public static Object proceed(AroundClosure closure, Object[] args) {
        try {
            return closure.run(args);
        } catch (Throwable t) {
            throw AspectsUtils.<RuntimeException>sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Has no body; a call only makes the class get loaded and initialized.
     */
    public static void staticInit() {

    }

    /**
     * Для аспектов (JoinPoint), когда нужно получить контекст -
     * для текущего класса, из которго вызвается целевая функция.
     * <li>Для Activity (или любой наследник класса, т.к сравнение по isInstance) - возвращается оно
     * <li>Для Fragment - возвращается его Activity
     * <li>Иначе - контекст берется из VelvetroApplication.getInstanceAlt()
     */
    public static Context joinPointContext(Object target) {
        // Fragment is tested before Activity. A Fragment that is not attached returns null from
        // getActivity, and that null is returned as is.
        if(target != null) {
            if(target instanceof Fragment) {
                return ((Fragment) target).getActivity();
            } else if(target instanceof Activity) {
                return (Activity) target;
            }
        }
        return VelvetroApplication.getInstanceAlt();
    }

    /**
     * Рекурсивное нахождение аннотаций класса и всех его суперклассов.
     */
    public static List<Annotation> findAnnotationsRecursively(Class<?> from) {
        // Recursion ends at the null superclass above Object. The list holds own annotations
        // first, then those of each superclass in turn. getAnnotations also returns @Inherited
        // ones, so such an annotation appears once per level.
        if(from == null) {
            return Collections.emptyList();
        }

        List<Annotation> annotations = new ArrayList<>();
        if(from != null) {
            Annotation[] classAnnotations = from.getAnnotations();
            if(classAnnotations != null) {
                for(Annotation classAnnotation : classAnnotations) {
                    annotations.add(classAnnotation);
                }
            }
            List<Annotation> superAnnotations = findAnnotationsRecursively(from.getSuperclass());
            annotations.addAll(superAnnotations);
        }
        return annotations;
    }

    /**
     * Для аспектов (JoinPoint), когда нужно получить аннотацию (для поля класса).
     *
     * @param jp       текущий JoinPoint.
     * @param annClass класс проверяемой аннотации. Если тип не определен, то возвращается null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Annotation> T findFieldAnnotation(JoinPoint jp, Class<T> annClass) {
        T ret = null;
        // jp.getSignature() must return a FieldSignature; any other kind makes the cast throw ClassCastException.
        Field field = ((FieldSignature) jp.getSignature()).getField();
        if(field == null) {
            return ret;
        }

        Annotation[] fieldAnnotations = field.getAnnotations();
        if(annClass != null) {
            for(Annotation fieldAnnotation : fieldAnnotations) {
                // Annotation instances are proxies implementing the annotation interface, so
                // passing the annotation type matches here. The first match wins; a null annClass
                // always gives null.
                if(annClass.isAssignableFrom(fieldAnnotation.getClass())) {
                    ret = (T) fieldAnnotation;
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Для аспектов (JoinPoint), когда нужно получить аннотацию (для метода класса).
     *
     * @param jp текущий JoinPoint.
     * @param annClass класс проверяемой аннотации. Если тип не определен, то возвращается null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Annotation> T findMethodAnnotation(JoinPoint jp, Class<T> annClass) {
        T ret = null;
        // jp.getSignature() must return a MethodSignature; any other kind makes the cast throw ClassCastException.
        Method method = ((MethodSignature) jp.getSignature()).getMethod();
        if(method == null) {
            return ret;
        }

        Annotation[] fieldAnnotations = method.getAnnotations();
        if(annClass != null) {
            for(Annotation fieldAnnotation : fieldAnnotations) {
                if(annClass.isAssignableFrom(fieldAnnotation.getClass())) {
                    ret = (T) fieldAnnotation;
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Список методов, проаннотированных аннотацией.
     *
     * @param type тип объекта.
     * @param ann тип аннотации.
     */
    public static List<Method> getMethodsAnnotatedWith(final Class<?> type, final Class<? extends Annotation> ann) {
        final List<Method> methods = new ArrayList<Method>();
        Class<?> klass = type;
        while (klass != Object.class) {
            final List<Method> allMethods = new ArrayList<Method>(Arrays.asList(klass.getDeclaredMethods()));
            for (final Method method : allMethods) {
                if (method.isAnnotationPresent(ann)) {
                    Annotation annotation = method.getAnnotation(ann);
                    methods.add(method);
                }
            }
            klass = klass.getSuperclass();
        }

        return methods;
    }
}

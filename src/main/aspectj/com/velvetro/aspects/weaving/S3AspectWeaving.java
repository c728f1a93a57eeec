/*
 * Wraps S3 file-pick methods, passing the bound bucket and key along with a closure to the
 * S3Aspect singleton.
 */
package com.velvetro.aspects.weaving;

import com.velvetro.aspects.services.S3Aspect;

import java.io.File;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * A PickS3BucketFile method (bucket, key) gives the local file of that key.
 */
@Aspect
public class S3AspectWeaving {

    /**
     * The pointcut requires exactly two String parameters and a File return type. The File the
     * aspect returns replaces the method's result.
     */
    @Around("execution(@com.velvetro.aspects.annotations.services.PickS3BucketFile java.io.File *(String, String)) && args(bucket, key)")
    public File methodCalls(ProceedingJoinPoint joinPoint, String bucket, String key) {
        return S3Aspect.aspectOf().ajc$around$com_velvetro_aspects_services_S3Aspect$1$ade4ed75(bucket, key, Closures.of(joinPoint));
    }
}

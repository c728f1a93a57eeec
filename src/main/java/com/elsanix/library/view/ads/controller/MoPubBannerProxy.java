/*
 * Routes seven banner operations through two aspects. Each public method builds a JoinPoint for
 * its own execution from a static part prepared once in the class initializer. It then passes that
 * join point, with a closure holding this instance, to the main-thread aspect's around advice
 * instead of doing any work itself. The matching static body calls the MoPub aspect's before
 * advice with the same static part, so the part identifies which annotated method is running.
 * destroy, hide, init, load and show use one before advice; originale and regular, which carry an
 * ad unit type rather than a banner action, use another.
 */
package com.elsanix.library.view.ads.controller;

import com.elsanix.library.manager.BannerController;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.services.MoPubBanner;
import com.velvetro.aspects.annotations.services.MoPubBannerUnitId;
import com.velvetro.aspects.classes.AdUnitType;
import com.velvetro.aspects.classes.BannerAction;
import com.velvetro.aspects.services.MoPubAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MoPubBannerProxy
  implements BannerController.BannerProxy
{
  /**
   * One static part per public method, shared by all instances; each stays null until preClinit
   * runs from the static initializer.
   */
  private static JoinPoint.StaticPart destroyJoinPoint;
  private static JoinPoint.StaticPart hideJoinPoint;
  private static JoinPoint.StaticPart initJoinPoint;
  private static JoinPoint.StaticPart loadJoinPoint;
  private static JoinPoint.StaticPart originaleJoinPoint;
  private static JoinPoint.StaticPart regularJoinPoint;
  private static JoinPoint.StaticPart showJoinPoint;
  
  static
  {
    preClinit();
  }
  
  /**
   * Fills every static part before any method can run, since both the public methods and the
   * bodies dereference these fields; each part describes the execution of one parameterless void
   * method of this class by name.
   */
  private static void preClinit()
  {
    Factory factory = new Factory("MoPubBannerProxy.java", MoPubBannerProxy.class);
    initJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "init", "com.elsanix.library.view.ads.controller.MoPubBannerProxy", "", "", "", "void"), 15);
    regularJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "regular", "com.elsanix.library.view.ads.controller.MoPubBannerProxy", "", "", "", "void"), 22);
    originaleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "originale", "com.elsanix.library.view.ads.controller.MoPubBannerProxy", "", "", "", "void"), 29);
    showJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "show", "com.elsanix.library.view.ads.controller.MoPubBannerProxy", "", "", "", "void"), 36);
    hideJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hide", "com.elsanix.library.view.ads.controller.MoPubBannerProxy", "", "", "", "void"), 43);
    loadJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "load", "com.elsanix.library.view.ads.controller.MoPubBannerProxy", "", "", "", "void"), 50);
    destroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "destroy", "com.elsanix.library.view.ads.controller.MoPubBannerProxy", "", "", "", "void"), 57);
  }
  
  // Bodies of the advised methods; each only runs the MoPub advice for its join point.
  static final void destroy_aroundBody12(MoPubBannerProxy proxy, JoinPoint point)
  {
    MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$1$ade4ed75(destroyJoinPoint);
  }
  
  static final void hide_aroundBody8(MoPubBannerProxy proxy, JoinPoint point)
  {
    MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$1$ade4ed75(hideJoinPoint);
  }
  
  static final void init_aroundBody0(MoPubBannerProxy proxy, JoinPoint point)
  {
    MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$1$ade4ed75(initJoinPoint);
  }
  
  static final void load_aroundBody10(MoPubBannerProxy proxy, JoinPoint point)
  {
    MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$1$ade4ed75(loadJoinPoint);
  }
  
  static final void originale_aroundBody4(MoPubBannerProxy proxy, JoinPoint point)
  {
    // The unit-type methods, originale and regular, go to a different MoPub before advice from the
    // five action methods.
    MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$9$b3903ffb(originaleJoinPoint);
  }
  
  static final void regular_aroundBody2(MoPubBannerProxy proxy, JoinPoint point)
  {
    MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$9$b3903ffb(regularJoinPoint);
  }
  
  static final void show_aroundBody6(MoPubBannerProxy proxy, JoinPoint point)
  {
    MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$1$ade4ed75(showJoinPoint);
  }
  
  @Override
  @AMainThread
  @MoPubBanner(vvalue=BannerAction.DESTROY_BANNER)
  public void destroy()
  {
    // A new join point on each call, with this as both the executing object and the target and no
    // arguments.
    JoinPoint joinPoint = Factory.makeJP(destroyJoinPoint, this, this);
    // The closure array holds this instance and the same join point passed alongside it, so advice
    // and closure refer to one call.
    MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MoPubBannerProxy$AjcClosure13(new Object[] { this, joinPoint }), joinPoint);
  }
  
  @Override
  @AMainThread
  @MoPubBanner(vvalue=BannerAction.HIDE_BANNER)
  public void hide()
  {
    JoinPoint joinPoint = Factory.makeJP(hideJoinPoint, this, this);
    MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MoPubBannerProxy$AjcClosure9(new Object[] { this, joinPoint }), joinPoint);
  }
  
  @Override
  @AMainThread
  @MoPubBanner(vvalue=BannerAction.INIT_SDK)
  public void init()
  {
    JoinPoint joinPoint = Factory.makeJP(initJoinPoint, this, this);
    MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MoPubBannerProxy$AjcClosure1(new Object[] { this, joinPoint }), joinPoint);
  }
  
  @Override
  @AMainThread
  @MoPubBanner(vvalue=BannerAction.LOAD_BANNER)
  public void load()
  {
    JoinPoint joinPoint = Factory.makeJP(loadJoinPoint, this, this);
    MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MoPubBannerProxy$AjcClosure11(new Object[] { this, joinPoint }), joinPoint);
  }
  
  @Override
  @AMainThread
  @MoPubBannerUnitId(type=AdUnitType.MOPUB_ORIGINALE)
  public void originale()
  {
    // Same pattern as the action methods, but the annotation names an ad unit type, and the body
    // for this method uses the unit-type advice.
    JoinPoint joinPoint = Factory.makeJP(originaleJoinPoint, this, this);
    MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MoPubBannerProxy$AjcClosure5(new Object[] { this, joinPoint }), joinPoint);
  }
  
  @Override
  @AMainThread
  @MoPubBannerUnitId(type=AdUnitType.MOPUB_REGULAR)
  public void regular()
  {
    JoinPoint joinPoint = Factory.makeJP(regularJoinPoint, this, this);
    MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MoPubBannerProxy$AjcClosure3(new Object[] { this, joinPoint }), joinPoint);
  }
  
  @Override
  @AMainThread
  @MoPubBanner(vvalue=BannerAction.SHOW_BANNER)
  public void show()
  {
    JoinPoint joinPoint = Factory.makeJP(showJoinPoint, this, this);
    MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MoPubBannerProxy$AjcClosure7(new Object[] { this, joinPoint }), joinPoint);
  }
}

/*
 * Links launch handlers found through ServiceLoader into a chain and serves as an ActionHandler
 * over it. handle returns false until loadHandlers has set a head for the chain.
 */
package com.telravik.tool.web;

import android.content.Context;

import java.util.Iterator;
import java.util.ServiceLoader;

import com.wp.host.StringDecoder;

import unnamed.ActionHandler;

/**
 * @symbol 启动处理器链头
 */
public class LaunchChainLoader extends ActionHandler{
   /**
    * Static, so every instance shares one chain.
    */
   private static LaunchHandle firstHandler;

   public static void loadHandlers(Context context){
      try {
         ServiceLoader<BaseModuleProtocolHandle> services = ServiceLoader.load(BaseModuleProtocolHandle.class, context.getClassLoader());
         Iterator<BaseModuleProtocolHandle> iterator = services.iterator();

         LaunchHandle handle=null;
         while (iterator.hasNext()){
            LaunchHandle launchHandle = iterator.next();
            StringDecoder.decrypt2("");
            launchHandle.getClass().getSimpleName();
            // The first handler found becomes the head only if none is set yet; each later one is
            // linked after the previous, keeping discovery order.
            if(null==firstHandler){
               firstHandler=launchHandle;
            }else if(handle!=null){
               handle.setNextLaunchHandle(launchHandle);
            }
            handle=launchHandle;
         }
      }catch (Exception e){
         e.printStackTrace();
      }
   }

   @Override
   public boolean handle(Context context, String uri){
      if(firstHandler==null){
         return false;
      }
    return firstHandler.doLaunch(context, uri);
   }
}

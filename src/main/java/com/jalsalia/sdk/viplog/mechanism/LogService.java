/*
 * Android service that drives log uploading on a dedicated looper thread named vip_send. onStart
 * creates that thread, a Handler on it and a StrategyRunner, then posts the runner. The runner
 * loops: it uploads through DataStrategy, then waits on TimeStrategy. Before creating anything,
 * onStart scans live threads and skips creation if an available sender is already running.
 * onDestroy clears the runner flag, removes the runner from the queue and quits the thread.
 */
package com.jalsalia.sdk.viplog.mechanism;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import java.util.Set;

/**
 * 上传日志Service
 */
public class LogService extends Service {
    
    private final static String SENDER = "vip_send";
    
    private SenderThread send_thread;
    private Handler handler;
    private StrategyRunner send_runner;
    
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
    }
    
    @Override
    public void onStart(Intent intent, int startId) {
        if(retrieveThread() == null) {
            send_thread = new SenderThread(SENDER);
            send_thread.start();
            handler = new Handler(send_thread.getLooper());
            
            send_runner = new StrategyRunner();
            handler.post(send_runner);
        }
        super.onStart(intent, startId);
    }
    
    /**
     * Searches every live thread for a SenderThread named vip_send whose flag is still set.
     * Threads ended through postEnd are ignored, so null means a new sender is needed.
     */
    private SenderThread retrieveThread() {
        SenderThread t = null;
        Set<Thread> threads = Thread.getAllStackTraces().keySet();
        for(Thread thread : threads) {
            if(thread instanceof SenderThread) {
                if(SENDER.equals(thread.getName())) {
                    t = (SenderThread) thread;
                    if(t.isAvailable()) return t;
                }
            }
        }
        return null;
    }
    
    private static class SenderThread extends HandlerThread {
        
        private boolean runnable = true;
        
        public SenderThread(String name) {
            super(name);
        }
        
        public boolean isAvailable() {
            return runnable;
        }
        
        void postEnd() {
            runnable = false;
            this.quit();
        }
    }
    
    private static class StrategyRunner implements Runnable {
        
        /**
         * Volatile because onDestroy writes it on the main thread while run reads it on the sender
         * thread.
         */
        private volatile boolean runnable = true;
        
        @Override
        public void run() {
            // Uploads once before any wait, then blocks in TimeStrategy.DecideSending until
            // another send is due. The loop ends when postEnd clears the flag or the strategy
            // returns false, which it also does on interrupt. The flag is checked both before and
            // after the wait because the wait can be long.
            do {
                DataStrategy.Upload();
                if(!runnable)break;//runnable break
                if(!TimeStrategy.DecideSending())break;//strategy break
                else if(!runnable)break;//runnable break
            }
            while(true);
        }
        
        void postEnd() {
            runnable = false;
        }
    }
    
    @Override
    public void onDestroy() {
        if(send_runner != null)send_runner.postEnd();
        // Removing the callback only drops a runner that has not started yet; a runner already
        // running stops at its next flag check.
        if(handler != null)handler.removeCallbacks(send_runner);
        if(send_thread != null)send_thread.postEnd();
        super.onDestroy();
    }
}

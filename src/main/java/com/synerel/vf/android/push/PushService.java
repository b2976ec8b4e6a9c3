/*
 * Background service that retries push registration on its own thread. Once PushRegistrar
 * succeeds, it broadcasts a start action limited to this app's package, starts MQTTService and
 * stops itself. Each onStartCommand builds a fresh registrar, but a new RetryThread starts only if
 * none is alive. onDestroy interrupts that thread.
 */
package com.synerel.vf.android.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.synerel.vf.android.push.mqtt.MQTTService;

public class PushService extends Service {
    PushRegistrar registrar;
    /**
     * Read and written only by the retry thread. Once true, the loop exits.
     */
    boolean registered = false;
    /**
     * One minute, the wait between the quick retries.
     */
    static long retryDelay = 60000;
    RetryThread retryThread;

    public PushService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Replaced on every start. A running thread reads this field on each attempt, so it picks
        // up the newest registrar.
        registrar = new PushRegistrar(this);
        if (retryThread == null || !retryThread.isAlive()) {
            retryThread = new RetryThread();
            retryThread.start(); //用个retry
        }

        // START_NOT_STICKY tells the system not to recreate the service after it is killed, so
        // registration resumes only on the next explicit start.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (retryThread != null) {
            retryThread.interrupt();
        }
    }

    class RetryThread extends Thread {
        /**
         * Schedule: the first 20 failures each wait retryDelay, with the count going 20 to 0. The
         * 21st failure resets it to 20 and waits 21600000 ms (6 h), then the cycle repeats.
         */
        int retryCount = 20;

        @Override
        public void run() {
            super.run();

            // The loop ends on success, on the interrupt flag, or by returning when a sleep is
            // interrupted.
            while (!isInterrupted()) {
                try {
                    if (!registered) {
                        registered = registrar.registerDevice();
                        if (registered) {
                            Intent intent = new Intent();
                            intent.setAction("com.synerel.vf.android.push.start");
                            intent.setPackage(getPackageName());
                            sendBroadcast(intent);

                            Intent service = new Intent(PushService.this, MQTTService.class);
                            startService(service);
                            // Stops the service and then breaks, so the thread ends as well.
                            PushService.this.stopSelf();
                            break;
                        }
                    } else {
                        break;
                    }

                } catch (Exception e) {
                    // Exceptions are only printed. The finally block below still waits, so a
                    // throwing attempt costs a retry just like a false result.
                    e.printStackTrace();
                } finally {
                    if (!registered) {
                        try {
                            if (retryCount > 0) {
                                retryCount--;
                                Thread.sleep(retryDelay);
                            } else {
                                retryCount = 20;
                                Thread.sleep(21600000);//睡6个小时
                            }
                        } catch (InterruptedException e) {
                            // Interrupting a sleep clears the interrupt flag, so the isInterrupted
                            // check would not see it; returning here ends the thread at once when
                            // onDestroy interrupts it.
                            return;
                        }
                    }
                }
            }
        }
    }
}

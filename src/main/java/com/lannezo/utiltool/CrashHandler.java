/*
 * Process-wide handler for uncaught exceptions, held as a lazily made singleton. init records the
 * context and the previous default handler, then installs itself. On a crash, handleException
 * first gathers the package version and every Build field into mDeviceCrashInfo.
 * saveCrashInfoToFile then formats the stack trace and takes one of two paths. With no
 * mainGame_Activity preference it toasts the trace; otherwise it starts lanneZoSplashAct and tries
 * to store the properties as a crash-<millis>.txt file. Finally each such file is passed to
 * postReport and deleted, and uncaughtException kills the process; init must run before any crash
 * because mContext is used throughout.
 */
package com.lannezo.utiltool;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.lannezo.channel_ad.lanneZoSplashAct;
import com.lannezo.pInterface.lanneZoPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Properties;
import java.util.TreeSet;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";

    /**
     * Because this is true, collectCrashDeviceInfo logs every Build field name and value at debug
     * level.
     */
    public static final boolean DEBUG = true;

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * Made on the first getInstance call and returned on every later call.
     */
    private static CrashHandler INSTANCE;

    /**
     * Set only by init and null before it; every crash path dereferences it.
     */
    private Context mContext;

    /**
     * A single Properties object reused across crashes, so keys from an earlier crash stay until
     * they are overwritten.
     */
    private Properties mDeviceCrashInfo = new Properties();

    private static final String VERSION_NAME = "versionName";
    private static final String VERSION_CODE = "versionCode";
    private static final String STACK_TRACE = "STACK_TRACE";

    /**
     * The filter in getCrashReportFiles uses this constant, while saveCrashInfoToFile spells
     * ".txt" literally, so the two must stay equal.
     */
    private static final String CRASH_REPORTER_EXTENSION = ".txt";

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CrashHandler();
        }
        return INSTANCE;
    }

    /**
     * This replaces the default handler for every thread in the process. Calling init a second
     * time would record this same instance as mDefaultHandler.
     */
    public void init(Context ctx) {
        mContext = ctx;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException always returns true, so mDefaultHandler is never called from here:
        // the process ends instead, as in restart(), and Android opens lanneZoSplashAct, when
        // handling started it, in a new one.
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private void postReport(File file) {
    }

    /**
     * A null throwable skips all collection but still returns true, so uncaughtException still
     * kills the process.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return true;
        }

        // This must come before saving, because saveCrashInfoToFile stores whatever
        // mDeviceCrashInfo holds at that moment.
        collectCrashDeviceInfo(mContext);
        saveCrashInfoToFile(ex);
        // Runs right after saving; each crash-*.txt file, including the one just written, goes to
        // postReport and is then deleted.
        sendCrashReportsToServer(mContext);

        return true;
    }

    /**
     * Handles report files left over from earlier runs; it needs init first, since it uses
     * mContext.
     */
    public void sendPreviousReportsToServer() {
        sendCrashReportsToServer(mContext);
    }

    private void sendCrashReportsToServer(Context ctx) {
        String[] crFiles = getCrashReportFiles(ctx);
        if (crFiles != null && crFiles.length > 0) {
            // The TreeSet orders names as strings, which follows timestamps only when they have
            // the same number of digits. For example, crash-1000.txt sorts before crash-999.txt.
            TreeSet<String> sortedFiles = new TreeSet<String>();
            sortedFiles.addAll(Arrays.asList(crFiles));

            for (String fileName : sortedFiles) {
                // getFilesDir is the same directory that openFileOutput writes into, so listing
                // and opening refer to the same files.
                File cr = new File(ctx.getFilesDir(), fileName);
                postReport(cr);
                // The result of delete is ignored, so a file that fails to delete is handed to
                // postReport again on the next pass.
                cr.delete();
            }
        }
    }

    /**
     * Matches the crash-*.txt reports in getFilesDir(); File.list returns null on an I/O error.
     */
    private String[] getCrashReportFiles(Context ctx) {
        File filesDir = ctx.getFilesDir();
        FilenameFilter filter = new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.startsWith("crash-") && name.endsWith(CRASH_REPORTER_EXTENSION);
            }
        };
        return filesDir.list(filter);
    }

    private void restart() {
        Intent i = ((ContextWrapper)mContext).getBaseContext().getPackageManager().getLaunchIntentForPackage
                (((ContextWrapper)mContext).getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(i);
        System.exit(0);//退出应用程序
        android.os.Process.killProcess(android.os.Process.myPid());//杀进程
    }

    /**
     * The return value depends on the path taken: the trace text when no main activity is stored,
     * the file name when the write succeeds, or null when it fails. handleException ignores it
     * either way.
     */
    private String saveCrashInfoToFile(Throwable ex) {
        StringWriter info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);
        ex.printStackTrace(printWriter);
        // ex.printStackTrace already lists its causes; the loop then appends each cause's full
        // trace after it.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String result = info.toString();
        System.out.println("result===============" + result);
        // The null default binds to the String overload, so an absent key gives null here.
        String mainActivity = lanneZoPrefs.getValue(mContext,"mainGame_Activity",null);
        // Without a stored mainGame_Activity, nothing is reopened and no report file is written:
        // the toasts show the trace from a thread of their own, with its own Looper, and this
        // thread waits one long toast before it goes on to end the process.
        if(mainActivity==null){
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    // Four long toasts, each showing a fixed prefix and then the whole trace,
                    // queue on the Looper prepared just above.
                    Toast.makeText(mContext,"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd:"+result,Toast.LENGTH_LONG).show();
                    Toast.makeText(mContext,"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd:"+result,Toast.LENGTH_LONG).show();
                    Toast.makeText(mContext,"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd:"+result,Toast.LENGTH_LONG).show();
                    Toast.makeText(mContext,"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd:"+result,Toast.LENGTH_LONG).show();
                    // Looper.loop never returns, so this thread lives until the process is killed.
                    Looper.loop();
                }
            }.start();
            // 3500 ms matches the length of one Toast.LENGTH_LONG, so at most the first of the
            // four toasts runs its full time before the process ends.
            SystemClock.sleep(3500);
            return result;
        }
        try {
            // A ClassNotFoundException is only printed, and lanneZoSplashAct is started either way.
            Class.forName(mainActivity);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.setClass(mContext.getApplicationContext(), lanneZoSplashAct.class);
        // setFlags replaces all flags, so the FORWARD_RESULT flag added above is gone. NEW_TASK
        // remains, and it is needed because mContext need not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

        printWriter.close();
        // The trace joins the version and Build entries under STACK_TRACE, so one store call
        // writes them all together.
        mDeviceCrashInfo.put(STACK_TRACE, result);

        String fileName = "";
        try {
            // For example, crash-1234567890123.txt; the crash- prefix and .txt suffix are what
            // getCrashReportFiles matches.
            fileName = "crash-" + System.currentTimeMillis()
                    + ".txt";
            // MODE_PRIVATE writes into getFilesDir, which is where getCrashReportFiles searches.
            FileOutputStream trace = mContext.openFileOutput(fileName,
                    Context.MODE_PRIVATE);
            // Properties.store writes an empty comment line and a date line, then one escaped
            // key=value line per entry.
            mDeviceCrashInfo.store(trace, "");
            trace.flush();
            trace.close();
            return fileName;
        } catch (Exception e) {
            // Any failure during the write ends here, and the method then returns null.
            Log.e(TAG, "an error occured while writing report file..." + fileName, e);
        }
        return null;
    }

    public void collectCrashDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                mDeviceCrashInfo.put(VERSION_NAME,
                        pi.versionName == null ? "not set" : pi.versionName);
                mDeviceCrashInfo.put(VERSION_CODE, pi.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Error while collect package info", e);
        }

        // getDeclaredFields also returns private fields, which is why each one is made accessible
        // before it is read.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // A field whose value is null makes put throw. That exception is caught below, so
                // the loop goes on to the next field.
                mDeviceCrashInfo.put(field.getName(), field.get(null));
                if (DEBUG) {
                    Log.d(TAG, field.getName() + " : " + field.get(null));
                }
            } catch (Exception e) {
                Log.e(TAG, "Error while collect crash info", e);
            }
        }
    }

}

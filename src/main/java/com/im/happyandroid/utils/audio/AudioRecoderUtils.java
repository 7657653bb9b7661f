/*
 * Records microphone audio to a timestamped file in a fixed directory and reports loudness while
 * it records. The constructor prepares the directory and clears old files on a background thread.
 * startRecording configures and starts a MediaRecorder, then sampleAmplitude polls it every 100 ms
 * through handler, passing decibel values to listener while recorder is non-null. cancelRecording
 * deletes the file and stopRecording hands its path to listener; both release the recorder and
 * null it, which ends the polling loop at its next tick.
 */
package com.im.happyandroid.utils.audio;

import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;

import com.im.happyandroid.utils.Constant;

import java.io.File;
import java.io.IOException;

/**
 * 音频 录制工具类
 */
public class AudioRecoderUtils {


    //文件路径
    public String outputPath;
    public MediaRecorder recorder;
    public final String saveDir;

    public long startTime;

    public AudioRecoderUtils() {
        //获取文件目录
        this.saveDir = Constant.AUDIO_DIR;
        // An existing directory has its current entries deleted on a background thread; a missing
        // one is created instead.
        File file = new File(saveDir);
        if (file.exists()) {
            new FileCleanupThread(file).start();
        } else {
            file.mkdirs();
        }
    }



    //开始录音
    public final void startRecording() {
        // A recorder still held is reused; the failure path below nulls it so the next call builds
        // a fresh one.
        if (recorder == null)
            recorder = new MediaRecorder();
        try {
            //录音类型：麦克风
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // MediaRecorder requires this order: source, then output format, then encoder and
            // output file, then prepare and start.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // The current milliseconds are appended directly to saveDir, so saveDir must end with
            // a path separator for the file to land inside it.
            outputPath = saveDir + System.currentTimeMillis() + ".aac";
            recorder.setOutputFile(outputPath);
            //最大录音时长10分钟
            recorder.setMaxDuration(1000 * 60 * 10);
            recorder.prepare();
            //开始录音
            recorder.start();
            /**
             * 获取当前时间
             */
            startTime = System.currentTimeMillis();
            // startTime is set first so that the elapsed time reported by the loop this call
            // starts is measured from the start of recording.
            sampleAmplitude();
        } catch (IllegalStateException | IOException e) {
            Log.i("RECORD_VOICE", "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            // Releasing and nulling the recorder keeps sampleAmplitude from polling a failed
            // recorder.
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * A Handler built without a Looper binds to the constructing thread's looper, so this class
     * must be created on a thread that has one.
     */
    public final Handler handler = new Handler();

    public final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            sampleAmplitude();
        }
    };
    /**
     * With a reference of 1, decibels are relative to an amplitude of 1; updateInterval is the
     * delay in ms between samples.
     */
    public final int referenceAmplitude = 1;
    public final int updateInterval = 100;

    //不保存录音时，停止录音
    public final void cancelRecording() {
        if (recorder != null) {
            try {
                //停止录音
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
            } catch (RuntimeException e) {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
            // The partial file is removed whether stop succeeded or threw.
            File file = new File(outputPath);
            if (file.exists()) {
                file.delete();
            }
            outputPath = "";
        }

    }

    //正常停止录音
    public final void stopRecording() {
        if (recorder != null) {
            long endTime = System.currentTimeMillis();
            try {
                //停止录音
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
                // If listener is null or its callback throws, the RuntimeException lands in the
                // catch below, which deletes the file just recorded.
                listener.onRecordFinished(outputPath);
                outputPath = "";
            } catch (RuntimeException e) {
                // recorder is already null here when the failure came from the listener call,
                // hence the check.
                if (recorder != null) {
                    recorder.reset();
                    recorder.release();
                    recorder = null;
                }
                File file = new File(outputPath);
                if (file.exists()) {
                    file.delete();
                }
                outputPath = "";
            }


        }

    }

    /**
     * 获取音量大小
     */
    public final void sampleAmplitude() {
        if (recorder != null) {
            // getMaxAmplitude returns the largest absolute sample since the previous call, so each
            // tick reports the peak of the last interval. Values of 0 or 1 skip the callback,
            // which keeps log10 away from 0 and from negative results. For example, 1000 gives 20
            // × 3 = 60 dB and 32767 gives about 90.3 dB.
            double amp = (double) (recorder.getMaxAmplitude()) / referenceAmplitude;
            if (amp > 1) {
                double db = 20.0 * Math.log10(amp);
                if (listener != null) {
                    listener.onVolumeUpdate(db, System.currentTimeMillis() - startTime);
                }
            }
            // The task is rescheduled even when nothing was reported; the loop stops only when
            // recorder is null at a tick.
            handler.postDelayed(updateTask, updateInterval);
        }

    }

    public interface OnAudioStatusUpdateListener {
        /***
         *
         * @param db	音量大小
         * @param time	时间，毫秒为单位
         */
        void onVolumeUpdate(double db, long time);

        /**
         * 录音完成
         */
        void onRecordFinished(String path);
    }

    /**
     * Volume updates are skipped while this is null, but stopRecording calls it unchecked.
     */
    public OnAudioStatusUpdateListener listener;
}

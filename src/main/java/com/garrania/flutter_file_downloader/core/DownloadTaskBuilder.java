/*
 * Collects an activity, url, name and callbacks through chained setters and turns them into a
 * DownloadTask on the first build call. Later build calls return the same cached task, so setters
 * used after the first build do not change it. getDownloadTask throws until build has run.
 */
package com.garrania.flutter_file_downloader.core;

import android.app.Activity;

public class DownloadTaskBuilder {

    final Activity activity;

    String url;
    String name;
    DownloadCallbacks callbacks;

    /**
     * Points at this object itself; every setter writes through it and returns it for chaining.
     */
    DownloadTaskBuilder instance;



    public DownloadTaskBuilder(final Activity activity) {
        this.activity = activity;
        instance = this;
    }



    public DownloadTaskBuilder setUrl(final String url) {
        instance.url = url;
        return instance;
    }

    public DownloadTaskBuilder setName(final String name) {
        instance.name = name;
        return instance;
    }


    public DownloadTaskBuilder setCallbacks(final DownloadCallbacks callbacks) {
        instance.callbacks = callbacks;
        return instance;
    }



    private DownloadTask task;

    /**
     * only run to receive the "downloadTask" object
     * @return downloadTask
     */
    public DownloadTask build(){
        if( task == null )  {
            task = new DownloadTask(
                    instance.activity,
                    instance.url,
                    instance.name,
                    callbacks
            );
        }

        try{
            // task was assigned just above, so getDownloadTask cannot throw here and the catch
            // would return the same object anyway.
            return getDownloadTask();
        } catch (Exception ex){
            return task;
        }

    }


    /**
     * returns the task created by build
     * @return downloadTask
     * @throws Exception build not called
     */
    public DownloadTask getDownloadTask() throws  Exception{
        if( task == null ) throw new Exception("build method is not called, you should call \"downloadTaskBuilder.build()\" first");
        return task;
    }



}

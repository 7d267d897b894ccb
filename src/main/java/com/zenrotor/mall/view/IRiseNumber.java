package com.zenrotor.mall.view;

/**
 * Animates a number rising from a start value to an end value over a set duration, with a callback
 * when it ends.
 */
public interface IRiseNumber {

    /**
     *  起始数据
     * @param from  int
     * @param end   int
     */
    void setFromAndEndNumber(int from, int end);

    /**
     * 起始数据
     * @param from  float
     * @param end   float
     */
    void setFromAndEndNumber(float from, float end);

    /**
     *  动画持续时间
     * @param duration  ms
     */
    void setDuration(long duration);

    /**
     *  float
     * @param number  末尾数字
     */
    void withNumber(float number);

    /**
     *  int
     * @param number  末尾数字
     */
    void withNumber(int number);

    /**
     *  动画结束回调
     * @param listener  回调
     */
    void setOnEndListener(NumberScrollTextView.EndListener listener);

    /**
     *  执行动画
     */
    void start();

}

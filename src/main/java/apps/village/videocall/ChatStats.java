/*
 * Holds four public numeric fields with matching getters and setters. The setters store the
 * argument unchanged, and pulseRate and pulse have empty bodies.
 */
package apps.village.videocall;

public class ChatStats {
    public void pulseRate (float freq)
    {

    }

    public void pulse (int flow){}
    public float speed;
    public float scale;
    public int count;
    public int total;


    public float getSpeed(){return speed;}
    public float getScale(){return scale;}
    public int getCount(){return count;}
    public int getTotal(){return total;}

    public void setSpeed(float spd)
    {


        speed = spd;
    }
    public void setScale(float scal){scale = scal;}
    public void setTotal(int cnt){total = cnt;}
    public void setCount(int cnt){count = cnt;}



}

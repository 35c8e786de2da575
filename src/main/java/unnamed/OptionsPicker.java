/*
 * Drives up to three WheelView columns, found by their option ids in a given root view, from one,
 * two or three nested lists. setAllItems must run first. It looks up the wheels, sets adapters,
 * hides unused columns and, when linked, attaches listeners. With those listeners, choosing in
 * column one refills column two, and column two refills column three. The other setters act on the
 * wheels it found. getCurrentItems reads the chosen positions back as an index triple.
 */
package unnamed;

import android.view.View;

import com.common.myapplication.view.pickerview.lib.WheelView;
import com.etkq.app.R;

import java.util.ArrayList;

public class OptionsPicker<T> {


    public View rootView; // root view
    public WheelView option1Wheel;
    public WheelView option2Wheel;
    public WheelView option3Wheel;
    public ArrayList<T> options1Items;
    /**
     * Column-two lists are indexed by the column-one position. Column-three lists are indexed by
     * the column-one position, then the column-two position.
     */
    public ArrayList<ArrayList<T>> options2Items;
    public ArrayList<ArrayList<ArrayList<T>>> options3Items;
    /**
     * Set by setAllItems. When true, setCurrentItems refreshes the column-two and column-three
     * adapters before moving the wheels.
     */
    public boolean linked = false;
    /**
     * Rebuilt on every setAllItems call but attached to the wheels only when linked.
     */
    public WheelListener listener1;
    public WheelListener listener2;


    public OptionsPicker(View view) {
        this.rootView = view;
        setRootView(rootView);
    }

    public void setRootView(View view) {
        this.rootView = view;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 选项2是否循环滚动
     */
    public void setOption2Cyclic(boolean cyclic) {
        if (option2Wheel != null) {
            option2Wheel.setCyclic(cyclic);
        }
    }

    /**
     * Single-column setup with no lower lists and no linking, so len becomes 12.
     */
    public void setItems(ArrayList<T> options1Items) {
        setAllItems(options1Items, null, null, false);
    }

    /**
     * Two-column setup with no third list; the caller chooses whether column two follows column
     * one.
     */
    public void setItems(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean needLink) {
        setAllItems(options1Items, options2Items, null, needLink);
    }

    /**
     * 选项3是否循环滚动
     */
    public void setOption3Cyclic(boolean cyclic) {
        if (option3Wheel != null) {
            option3Wheel.setCyclic(cyclic);
        }
    }

    /**
     * Stores the lists, then configures the wheels. Any exception, such as get(0) on an empty list
     * or a missing wheel id, is swallowed and leaves the picker partly set up.
     */
    public void setAllItems(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                            ArrayList<ArrayList<ArrayList<T>>> options3Items, final boolean linked) {
        try {
            this.linked = linked;
            this.options1Items = options1Items;
            this.options2Items = options2Items;
            this.options3Items = options3Items;


            // 设置显示数据
            int len = 4;
            if (this.options3Items == null) {
                len = 8;// 显示条目个数
            }
            if (this.options2Items == null) {
                len = 12;// 显示条目个数
            }
            option1Wheel = (WheelView) rootView.findViewById(R.id.options1);
            option1Wheel.setAdapter(new AddressAdapter<T>(this.options1Items, len));// 设置选项的显示数据
            option1Wheel.setCurrentItem(0);// 初始化时显示的数据

            option2Wheel = (WheelView) rootView.findViewById(R.id.options2);
            if (this.options2Items != null) {
                // Column two starts on the sublist of the first column-one entry, matching the
                // column-one reset to 0 above.
                option2Wheel.setAdapter(new AddressAdapter<T>(this.options2Items.get(0)));
            }
            // Column one is at 0 here, so this also puts column two at 0.
            option2Wheel.setCurrentItem(option1Wheel.getCurrentItem());

            option3Wheel = (WheelView) rootView.findViewById(R.id.options3);
            if (this.options3Items != null) {
                // Column three starts on the list for column-one 0 and column-two 0.
                option3Wheel.setAdapter(new AddressAdapter<T>(this.options3Items.get(0).get(0)));
            }
            option3Wheel.setCurrentItem(option3Wheel.getCurrentItem());

            option1Wheel.setTextSize(25);
            option2Wheel.setTextSize(25);
            option3Wheel.setTextSize(25);


            // Unused columns are hidden but keep their wheel references, so later calls can still
            // reach them.
            if (this.options2Items == null) {
                option2Wheel.setVisibility(View.GONE);
            }
            if (this.options3Items == null) {
                option3Wheel.setVisibility(View.GONE);
            }

            // When column one moves to index, column two keeps its position unless that is past
            // the end of the new sublist; then it clamps to the last entry. For example, position
            // 5 with a new sublist of 3 gives 2. The listener then cascades to listener2 so column
            // three follows.
            listener1 = new WheelListener() {
                @Override
                public void onItemSelected(int index) {
                    int opt2Select = 0;
                    if (OptionsPicker.this.options2Items != null) {
                        opt2Select = option2Wheel.getCurrentItem();
                        if (opt2Select >= (OptionsPicker.this.options2Items.get(index)).size() - 1) {
                            opt2Select = (OptionsPicker.this.options2Items.get(index)).size() - 1;
                        }
                        option2Wheel.setAdapter(new AddressAdapter<T>(OptionsPicker.this.options2Items.get(index)));
                        option2Wheel.setCurrentItem(opt2Select);
                    }
                    if (OptionsPicker.this.options3Items != null) {
                        // Passes the clamped column-two position rather than the wheel's reading,
                        // so column three is rebuilt for the entry column two now shows.
                        listener2.onItemSelected(opt2Select);
                    }
                }
            };
            // Rebuilds column three for the current column-one position and the given column-two
            // index. Each index is clamped to the last entry of its list. Column three keeps its
            // position when it still fits.
            listener2 = new WheelListener() {
                @Override
                public void onItemSelected(int index) {
                    ArrayList<ArrayList<T>> items2 = OptionsPicker.this.options2Items;
                    ArrayList<ArrayList<ArrayList<T>>> items3 = OptionsPicker.this.options3Items;
                    if (items3 != null) {
                        int opt1Select = option1Wheel.getCurrentItem();
                        // Column one is clamped against the number of column-three lists; for
                        // example, position 7 with 5 lists becomes 4.
                        opt1Select = opt1Select >= items3.size() - 1 ? items3.size() - 1 : opt1Select;
                        index = index >= items2.get(opt1Select).size() - 1 ? items2.get(opt1Select).size() - 1 : index;
                        int opt3 = option3Wheel.getCurrentItem();
                        opt3 = opt3 >= items3.get(opt1Select).get(index).size() - 1 ?
                                items3.get(opt1Select).get(index).size() - 1 : opt3;
                        option3Wheel.setAdapter(new AddressAdapter<T>(items3.get(option1Wheel
                                .getCurrentItem()).get(index)));
                        option3Wheel.setCurrentItem(opt3);
                    }
                }
            };

            // 联动监听器
            if (options2Items != null && linked) {
                // Without linking, columns two and three keep the sublists for position 0 however
                // column one moves.
                option1Wheel.setOnItemSelectedListener(listener1);
            }
            if (options3Items != null && linked) {
                option2Wheel.setOnItemSelectedListener(listener2);
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * 设置选项的单位
     */
    public void setLabels(String label1, String label2, String label3) {
        // A null label leaves that column's label unchanged. The wheels must already exist from
        // setAllItems.
        if (label1 != null) {
            option1Wheel.setLabel(label1);
        }
        if (label2 != null) {
            option2Wheel.setLabel(label2);
        }
        if (label3 != null) {
            option3Wheel.setLabel(label3);
        }
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public void setCyclic(boolean cyclic) {
        // Needs setAllItems to have run, since it uses all three wheels directly; setCyclicEach
        // instead skips missing wheels.
        option1Wheel.setCyclic(cyclic);
        option2Wheel.setCyclic(cyclic);
        option3Wheel.setCyclic(cyclic);
    }


    public void setCyclicEach(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        if (option1Wheel != null) {
            option1Wheel.setCyclic(cyclic1);
        }
        if (option2Wheel != null) {
            option2Wheel.setCyclic(cyclic2);
        }
        if (option3Wheel != null) {
            option3Wheel.setCyclic(cyclic3);
        }
    }

    /**
     * 返回当前选中的结果对应的位置数组 因为支持三级联动效果，分三个级别索引，0，1，2。
     *
     * @return 索引数组
     */
    public int[] getCurrentItems() {
        // Stays all zeros unless all three wheels exist. Hidden columns still report their wheel
        // positions.
        int[] currentItems = new int[3];
        if (option1Wheel != null && option2Wheel != null && option3Wheel != null) {
            currentItems[0] = option1Wheel.getCurrentItem();
            currentItems[1] = option2Wheel.getCurrentItem();
            currentItems[2] = option3Wheel.getCurrentItem();
        }
        return currentItems;
    }


    /**
     * 设置选项的默认位置
     *
     * @param option1 位置1
     * @param option2 位置2
     * @param option3 位置3
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        // When linked, the lower adapters are swapped first, so option2 and option3 index the
        // sublists chosen by option1 rather than the ones currently shown.
        if (linked) {
            updateSubAdapters(option1, option2, option3);
        }
        // Positions are applied only when all three wheels exist. updateSubAdapters may already
        // have set columns two and three.
        if (option1Wheel != null && option2Wheel != null && option3Wheel != null) {
            option1Wheel.setCurrentItem(option1);
            option2Wheel.setCurrentItem(option2);
            option3Wheel.setCurrentItem(option3);
        }
    }

    /**
     * 动态更新次级和第三级适配器
     */
    private void updateSubAdapters(int option1, int option2, int option3) {
        // Each level is rebuilt only when its indexes fall inside the lists; for example, option1
        // 5 with 3 column-two lists leaves column two unchanged. Other failures are swallowed.
        try {
            if (options2Items != null && option2Wheel != null && option1 >= 0 && option1 < options2Items.size()) {
                option2Wheel.setAdapter(new AddressAdapter(options2Items.get(option1)));
                option2Wheel.setCurrentItem(option2);
            }
            if (options3Items != null && option3Wheel != null && option1 >= 0 && option1 < options3Items.size()) {
                if (option2 >= 0 && option2 < options3Items.get(option1).size()) {
                    option3Wheel.setAdapter(new AddressAdapter(options3Items.get(option1).get(option2)));
                    option3Wheel.setCurrentItem(option3);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
